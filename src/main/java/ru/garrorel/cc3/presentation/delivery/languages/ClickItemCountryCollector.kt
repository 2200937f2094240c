/*
 * Passes Intent.ClickItemCountryIntent values from an untyped flow on to a typed collector and
 * ignores all other values, including null.
 */
package ru.garrorel.cc3.presentation.delivery.languages

import kotlinx.coroutines.flow.FlowCollector

class ClickItemCountryCollector<T>(private val collector: FlowCollector<Intent.ClickItemCountryIntent>): FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when(value) {
            is Intent.ClickItemCountryIntent -> collector.emit(value)
            else -> {}
        }
    }
}
