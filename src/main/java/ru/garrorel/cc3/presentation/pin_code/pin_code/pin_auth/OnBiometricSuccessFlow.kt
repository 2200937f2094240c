/*
 * On a biometric success intent, maps each boolean from the view model's
 * isOnboardingRequiredUseCase flow to an effect result built by viewModel.effect.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_auth

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

private class OnBiometricSuccessFlow(
    private val viewModel: PinCodeAuthViewModel
) {
    suspend operator fun invoke(intent: Intent.ClickActionSuccessBiometricIntent): Flow<Pair<(State) -> State, List<((State) -> Effect)>>> = viewModel.isOnboardingRequiredUseCase().map {
        // True selects NavigateToOnboardingEffect and false selects NavigateToMainEffect.
        viewModel.effect { if (it) Effect.NavigateToOnboardingEffect else Effect.NavigateToMainEffect }
    }
}
