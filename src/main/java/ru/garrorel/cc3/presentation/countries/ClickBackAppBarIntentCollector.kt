/*
 * Passes only ClickBackAppBarIntent values to the wrapped collector and silently drops everything
 * else, narrowing an untyped stream.
 */
package ru.garrorel.cc3.presentation.countries

import kotlinx.coroutines.flow.FlowCollector

class ClickBackAppBarIntentCollector(
        private val collector: FlowCollector<Intent.ClickBackAppBarIntent>
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is Intent.ClickBackAppBarIntent) {
            collector.emit(value)
        }
    }

}
