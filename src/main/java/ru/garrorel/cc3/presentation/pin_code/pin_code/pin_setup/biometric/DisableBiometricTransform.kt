/*
 * Handles the confirm-button intent by disabling biometrics through the view model's use case and
 * relaying the resulting effects.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_setup.biometric

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class DisableBiometricTransform(
    private val viewModel: PinCodeBiometricViewModel
) {
    suspend operator fun invoke(
        collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
        intent: Intent.ClickButtonConfirmIntent
    ) {
        // Suspends until the use-case flow completes, and each Unit it emits becomes one failure
        // navigation effect.
        collector.emitAll(
            flow = DisableBiometricEffectFlow(
                upstream = viewModel.setBiometricEnabledUseCase.invoke(false),
                viewModel = viewModel
            )
        )
    }
}
