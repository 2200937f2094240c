package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_setup.settings

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

// Turning the PIN code on yields an effect; turning it off deletes the PIN code and then updates the state
class PinCodeCheckedTransform(
    private val viewModel: PinCodeSettingsViewModel
) : suspend (FlowCollector<Any>, Intent.ChangeCheckedPinCodeIntent) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<Any>,
        intent: Intent.ChangeCheckedPinCodeIntent
    ) {
        // Checking only emits an effect and builds no new state, so the switch state is not
        // changed here.
        val flow = if (intent.isChecked) {
            flowOf(viewModel.effect { Effect.NavigateToCreateCodeEffect })
        } else {
            // One unchecked state per value the delete flow emits; if it emits nothing, the state
            // is never updated.
            viewModel.deletePinCodeUseCase().map {
                viewModel.state {
                    copy(isPinCodeEnabled = false, isBiometricVisible = false, isBiometricEnabled = false)
                }
            }
        }
        collector.emitAll(flow)
    }
}
