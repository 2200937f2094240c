/*
 * Forwards to the downstream collector only values that pass the ClickItemProductsFixedIntent
 * is-check, smart-cast to that type; any other value is dropped without error.
 */
package ru.garrorel.cc3.presentation.main

import kotlinx.coroutines.flow.FlowCollector

@Suppress(
    "Unchecked_Cast",
)
class MainViewModelIntentFilter17Collector<T : Any>(
    private val downstream: FlowCollector<Intent.ClickItemProductsFixedIntent>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is Intent.ClickItemProductsFixedIntent) {
            downstream.emit(value)
        }
    }
}
