/*
 * Forwards to the wrapped collector only values that are ChangeTextStreetIntent; every other
 * value, null included, is dropped without any error.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_distributor

import kotlinx.coroutines.flow.FlowCollector

class ChangeTextStreetIntentCollector<T>(private val collector: FlowCollector<Intent.ChangeTextStreetIntent>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (value) {
            is Intent.ChangeTextStreetIntent -> collector.emit(value)
        }

    }
}
