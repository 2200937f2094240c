/*
 * Handles the successful-biometric intent by enabling biometrics through the view model's use case
 * and relaying the resulting effects.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_setup.biometric

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class EnableBiometricTransform(
    private val viewModel: PinCodeBiometricViewModel
) {
    suspend operator fun invoke(
        collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
        intent: Intent.ClickActionSuccessBiometricIntent
    ) {
        // Suspends until the use-case flow completes, and each Unit it emits becomes one success
        // navigation effect.
        collector.emitAll(
            flow = EnableBiometricEffectFlow(
                upstream = viewModel.setBiometricEnabledUseCase.invoke(true),
                viewModel = viewModel
            )
        )
    }
}
