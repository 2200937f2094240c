/*
 * Exposes only successful biometric action intents from an Intent flow; each collect subscribes
 * upstream anew and filters every value through BiometricSuccessIntentCollector.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_setup.settings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BiometricSuccessIntentFlow(
    private val upstream: Flow<Intent>,
) : Flow<Intent.ClickActionSuccessBiometricIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.ClickActionSuccessBiometricIntent>) {
        upstream.collect(BiometricSuccessIntentCollector(collector))
    }
}
