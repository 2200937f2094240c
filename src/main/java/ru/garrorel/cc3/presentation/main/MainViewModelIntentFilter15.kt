/*
 * Narrows an untyped Flow<Any> to ClickItemCategoriesIntent values; each collect call collects the
 * source anew through a fresh MainViewModelIntentFilter15Collector, which drops every other value.
 */
package ru.garrorel.cc3.presentation.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress(
    "Unchecked_Cast",
)
class MainViewModelIntentFilter15(
    private val flow: Flow<Any>,
) : Flow<Intent.ClickItemCategoriesIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.ClickItemCategoriesIntent>) {
        flow.collect(MainViewModelIntentFilter15Collector(collector))
    }
}
