/*
 * Forwards only LoseFocusStreetIntent values to the wrapped collector; every other value, null
 * included, is dropped, so downstream sees just that type.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_distributor

import kotlinx.coroutines.flow.FlowCollector

class LoseFocusStreetIntentCollector<T>(private val collector: FlowCollector<Intent.LoseFocusStreetIntent>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (value) {
            is Intent.LoseFocusStreetIntent -> collector.emit(value)
        }

    }
}
