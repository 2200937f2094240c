/*
 * Forwards to the downstream collector only values that pass the
 * ClickButtonCategoriesShowAllIntent is-check, smart-cast to that type; any other value is dropped
 * without error.
 */
package ru.garrorel.cc3.presentation.main

import kotlinx.coroutines.flow.FlowCollector

@Suppress(
    "Unchecked_Cast",
)
class MainViewModelIntentFilter14Collector<T : Any>(
    private val downstream: FlowCollector<Intent.ClickButtonCategoriesShowAllIntent>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is Intent.ClickButtonCategoriesShowAllIntent) {
            downstream.emit(value)
        }
    }
}
