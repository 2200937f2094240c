/*
 * Each collect call collects the source again and routes its values through a
 * SupportViewModelIntentCollector wrapped around the downstream collector.
 */
package ru.garrorel.cc3.presentation.support._main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SupportViewModelIntentFlow(private val source: Flow<Any>): Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        source.collect(SupportViewModelIntentCollector(collector))
    }
}
