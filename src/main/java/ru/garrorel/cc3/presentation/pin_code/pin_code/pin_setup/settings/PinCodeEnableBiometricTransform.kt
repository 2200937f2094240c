/*
 * Responds to a successful biometric confirmation by asking the use case to enable biometrics and,
 * for each value it emits, marking the option visible and enabled.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_setup.settings

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

// Enables biometrics after a successful biometric confirmation
class PinCodeEnableBiometricTransform(
    private val viewModel: PinCodeSettingsViewModel
) : suspend (FlowCollector<Any>, Intent.ClickActionSuccessBiometricIntent) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<Any>,
        intent: Intent.ClickActionSuccessBiometricIntent
    ) {
        val flow = viewModel.setBiometricEnabledUseCase(true).map {
            viewModel.state {
                // Visibility is set together with the enabled flag, so this path never leaves
                // biometrics enabled but hidden.
                copy(isBiometricVisible = true, isBiometricEnabled = true)
            }
        }
        collector.emitAll(flow)
    }
}
