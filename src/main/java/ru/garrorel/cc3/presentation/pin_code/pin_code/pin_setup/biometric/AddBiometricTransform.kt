/*
 * Turns an add-biometric click into view model effects, one per status emitted by the availability
 * check, and emits them into this collector.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_setup.biometric

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

suspend fun FlowCollector<Any?>.transformAddBiometric(viewModel: PinCodeBiometricViewModel, value: Any?) {

    // The cast throws ClassCastException for any other value, so only this intent may be routed
    // here.
    value as Intent.ClickButtonAddBiometricIntent

    val biometricStatusFlow = viewModel.checkBiometricAvailabilityUseCase.invoke()

    // Maps each biometric status to the matching view model effect.
    emitAll(
        object : Flow<Any?> {
            override suspend fun collect(collector: FlowCollector<Any?>) =
                biometricStatusFlow.collect(BiometricEffectCollector(collector, viewModel))
        }
    )
}
