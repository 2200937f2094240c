/*
 * Narrows an untyped Flow<Any> to ClickButtonCategoriesShowAllIntent values; each collect call
 * collects the source anew through a fresh MainViewModelIntentFilter14Collector, which drops every
 * other value.
 */
package ru.garrorel.cc3.presentation.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress(
    "Unchecked_Cast",
)
class MainViewModelIntentFilter14(
    private val flow: Flow<Any>,
) : Flow<Intent.ClickButtonCategoriesShowAllIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.ClickButtonCategoriesShowAllIntent>) {
        flow.collect(MainViewModelIntentFilter14Collector(collector))
    }
}
