/*
 * Passes only successful biometric action intents to the downstream collector; any other intent is
 * discarded, so emit returns Unit for it without emitting anything.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_setup.settings

import kotlinx.coroutines.flow.FlowCollector

class BiometricSuccessIntentCollector(
    private val downstream: FlowCollector<Intent.ClickActionSuccessBiometricIntent>,
) : FlowCollector<Intent> {
    override suspend fun emit(value: Intent): Unit = when (value) {
        is Intent.ClickActionSuccessBiometricIntent -> {
            downstream.emit(value)
        }
        else -> {
        }
    }
}
