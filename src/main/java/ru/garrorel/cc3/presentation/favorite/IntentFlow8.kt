/*
 * Each collect call re-collects the upstream flow, passing its values through
 * SignUpFilterCollector before they reach the caller's collector.
 */
package ru.garrorel.cc3.presentation.favorite

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IntentFlow8(private val flow: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        flow.collect(SignUpFilterCollector(collector))
    }
}
