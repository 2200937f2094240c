/*
 * Passes on only values that are Intent.ClickButtonConfirmIntent, smart-cast to that type.
 * Anything else, including null, is dropped without being reported.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_consumer

import kotlinx.coroutines.flow.FlowCollector

class ConfirmIntentFilter<T>(
    private val downstream: FlowCollector<Intent.ClickButtonConfirmIntent>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is Intent.ClickButtonConfirmIntent) {
            downstream.emit(value)
        }
    }
}
