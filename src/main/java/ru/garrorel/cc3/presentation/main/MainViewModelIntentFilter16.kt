/*
 * Narrows an untyped Flow<Any> to ClickButtonProductsFixedTitleIntent values; each collect call
 * collects the source anew through a fresh MainViewModelIntentFilter16Collector, which drops every
 * other value.
 */
package ru.garrorel.cc3.presentation.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress(
    "Unchecked_Cast",
)
class MainViewModelIntentFilter16(
    private val flow: Flow<Any>,
) : Flow<Intent.ClickButtonProductsFixedTitleIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.ClickButtonProductsFixedTitleIntent>) {
        flow.collect(MainViewModelIntentFilter16Collector(collector))
    }
}
