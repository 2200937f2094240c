/*
 * Forwards to the wrapped collector only ChangeTextZipcodeIntent values; any other value, null
 * included, is skipped and so never reaches downstream.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_distributor

import kotlinx.coroutines.flow.FlowCollector

class ChangeTextZipcodeIntentCollector<T>(private val collector: FlowCollector<Intent.ChangeTextZipcodeIntent>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (value) {
            is Intent.ChangeTextZipcodeIntent -> collector.emit(value)
        }

    }
}
