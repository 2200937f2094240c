/*
 * Forwards only ClickItemCountryIntent values to the wrapped collector and drops all others,
 * narrowing an untyped intent stream to one type.
 */
package ru.garrorel.cc3.presentation.countries

import kotlinx.coroutines.flow.FlowCollector

class ClickItemCountryIntentCollector(
        private val collector: FlowCollector<Intent.ClickItemCountryIntent>
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is Intent.ClickItemCountryIntent) {
            collector.emit(value)
        }
    }
}
