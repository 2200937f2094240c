/*
 * Forwards successful biometric action intents downstream unchanged and ignores all other Intent
 * values, narrowing an intent stream to that single type.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_setup.settings

import kotlinx.coroutines.flow.FlowCollector

class BiometricSuccessIntentCollector2(
    private val downstream: FlowCollector<Intent.ClickActionSuccessBiometricIntent>,
) : FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        when (value) {
            is Intent.ClickActionSuccessBiometricIntent -> downstream.emit(value)
            else -> {}
        }
    }
}
