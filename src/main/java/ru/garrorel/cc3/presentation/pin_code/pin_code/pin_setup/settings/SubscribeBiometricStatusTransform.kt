/*
 * Subscribes to the view model's biometric status use case and emits, for each status pair, the
 * view model's state reducer and effects, built from a visibility flag and the pair.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_setup.settings

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import ru.garrorel.cc3.domain.base.entities.pin_code.BiometricStatus.NOT_ENROLLED
import ru.garrorel.cc3.domain.base.entities.pin_code.BiometricStatus.READY
import ru.garrorel.cc3.domain.base.entities.pin_code.BiometricStatus.TEMPORARILY_UNAVAILABLE

class SubscribeBiometricStatusTransform(
    private val viewModel: PinCodeSettingsViewModel,
) {
    /**
     * The trigger carries no data; emitAll keeps this call suspended until the status flow
     * completes, emitting each mapped result into the collector in order.
     */
    suspend operator fun invoke(
        collector: FlowCollector<Pair<(State) -> State, List<((State) -> Effect)>>>,
        trigger: Unit,
    ) { collector.emitAll(viewModel.subscribeBiometricStatusUseCase().map { biometric ->
    val isBiometricVisible = when (biometric.second) {
        READY,
        NOT_ENROLLED,
        TEMPORARILY_UNAVAILABLE -> true
        else -> false
    }
    viewModel.state(BiometricVisibilityUpdate(isBiometricVisible, biometric))
}) }
}
