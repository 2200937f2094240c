/*
 * Forwards only go-to-catalog click intents to the wrapped typed collector, and any other value is
 * dropped without error.
 */
package ru.garrorel.cc3.presentation.favorite

import kotlinx.coroutines.flow.FlowCollector

class IntentCollector9(private val collector: FlowCollector<Intent.ClickButtonGoToCatalogIntent>) :
    FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is Intent.ClickButtonGoToCatalogIntent) {
            collector.emit(value)
        }
    }
}
