/*
 * Intent flow view limited to successful biometric actions, filtering each upstream value through
 * BiometricSuccessIntentCollector2 whenever a collector subscribes.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_setup.settings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BiometricSuccessIntentFlow2(
    private val upstream: Flow<Intent>,
) : Flow<Intent.ClickActionSuccessBiometricIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.ClickActionSuccessBiometricIntent>) { upstream.collect(BiometricSuccessIntentCollector2(collector)) }
}
