package ru.garrorel.cc3.presentation.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress(
    "Unchecked_Cast",
)
class MainViewModelIntentFilter13(
    private val flow: Flow<Any>,
) : Flow<Intent.GetInitialWhileUseTheAppIntent> {
    /**
     * Each collect call subscribes to flow again, wrapping the collector in a new
     * MainViewModelIntentFilter13Collector.
     */
    override suspend fun collect(collector: FlowCollector<Intent.GetInitialWhileUseTheAppIntent>) {
        flow.collect(MainViewModelIntentFilter13Collector(collector))
    }
}
