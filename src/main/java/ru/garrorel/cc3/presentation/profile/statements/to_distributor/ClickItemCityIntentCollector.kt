/*
 * Passes only ClickItemCityIntent values to the wrapped collector; others, including null, are
 * ignored, so emit suspends only while forwarding a match.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_distributor

import kotlinx.coroutines.flow.FlowCollector

class ClickItemCityIntentCollector<T>(private val collector: FlowCollector<Intent.ClickItemCityIntent>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (value) {
            is Intent.ClickItemCityIntent -> collector.emit(value)
        }

    }
}
