/*
 * A collector wrapper that BackIntentFlow puts around each downstream collector.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_setup.biometric

import kotlinx.coroutines.flow.FlowCollector

// Passes only back-click intents downstream.
class BackIntentFilterCollector(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Null and every other intent fail the type check and are dropped silently.
        if (value is Intent.ClickBackIntent) {
            downstream.emit(value)
        }
    }
}
