/*
 * Handles a biometric switch intent: if the current state shows the option, it passes the
 * requested value to the update use case and maps each result to whatever viewModel.effect or
 * viewModel.state returns, then forwards those values to the collector.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_setup.settings

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

import ru.garrorel.cc3.domain.pin_code.usecases.UpdateBiometricStateUseCase
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.pin_code.utils.createEnrollIntent
import ru.garrorel.cc3.presentation.resources.R

// Updates the biometric setting only while the biometric option is visible; otherwise emits nothing
class PinCodeBiometricTransform(
    private val viewModel: PinCodeSettingsViewModel
) : suspend (FlowCollector<Any>, Intent.ChangeCheckedBiometricIntent) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<Any>,
        intent: Intent.ChangeCheckedBiometricIntent
    ) {
        // Visibility is read once when the intent arrives, and the branch is not re-checked while
        // the chosen flow runs.
        val flow = if (viewModel.currentState.isBiometricVisible) {
            viewModel.updateBiometricStateUseCase.invoke(intent.isChecked).map { result ->
                when (result) {
                    is UpdateBiometricStateUseCase.Result.RequiresEnrollment ->
                        viewModel.effect {
                            // RequiresEnrollment becomes an effect that starts the enrollment
                            // intent, carrying the not-found error text alongside it.
                            Effect.StartActivityEffect(createEnrollIntent(), UiText(R.string.error_activity_not_found))
                        }
                    is UpdateBiometricStateUseCase.Result.Success -> {
                        if (result.isEnabled) {
                            viewModel.state { copy(isBiometricEnabled = true) }
                        } else {
                            // A disabled result keeps the option visible and clears the enabled
                            // flag, while an enabled result changes only isBiometricEnabled.
                            viewModel.state { copy(isBiometricVisible = true, isBiometricEnabled = false) }
                        }
                    }
                }
            }
        } else {
            // With an empty flow, emitAll below returns at once and the collector receives
            // nothing.
            flowOf()
        }
        collector.emitAll(flow)
    }
}
