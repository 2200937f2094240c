/*
 * A collector wrapper that ConfirmIntentFlow puts around each downstream collector, one per
 * collection.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_setup.biometric

import kotlinx.coroutines.flow.FlowCollector

// Passes only confirm-button intents downstream.
class ConfirmIntentFilterCollector(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Null and every other intent fail the type check and are dropped silently.
        if (value is Intent.ClickButtonConfirmIntent) {
            downstream.emit(value)
        }
    }
}
