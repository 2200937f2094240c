/*
 * A collector wrapper that CloseIntentFlow puts around each downstream collector.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_setup.biometric

import kotlinx.coroutines.flow.FlowCollector

// Passes only close-action intents downstream.
class CloseIntentFilterCollector(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Null and every other intent fail the type check and are dropped silently.
        if (value is Intent.ClickActionCloseIntent) {
            downstream.emit(value)
        }
    }
}
