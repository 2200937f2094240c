/*
 * Narrows the wrapped flow to ChangeTextCodeIntent values by routing each collection through a new
 * ChangeTextCodeFilter around the caller's collector.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_auth

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class ChangeTextCodeFlow(private val downstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        downstream.collect(ChangeTextCodeFilter(collector))
    }
}
