/*
 * Narrows an untyped Flow<Any> to ClickItemProductsFixedIntent values; each collect call collects
 * the source anew through a fresh MainViewModelIntentFilter17Collector, which drops every other
 * value.
 */
package ru.garrorel.cc3.presentation.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress(
    "Unchecked_Cast",
)
class MainViewModelIntentFilter17(
    private val flow: Flow<Any>,
) : Flow<Intent.ClickItemProductsFixedIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.ClickItemProductsFixedIntent>) {
        flow.collect(MainViewModelIntentFilter17Collector(collector))
    }
}
