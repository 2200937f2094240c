/*
 * Turns each biometric status pair into a state-update and effects pair from the view model, after
 * deciding whether biometrics should be shown; the whole incoming pair, Boolean included, is
 * passed along.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_setup.settings

import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.domain.base.entities.pin_code.BiometricStatus
import ru.garrorel.cc3.domain.base.entities.pin_code.BiometricStatus.NOT_ENROLLED
import ru.garrorel.cc3.domain.base.entities.pin_code.BiometricStatus.READY
import ru.garrorel.cc3.domain.base.entities.pin_code.BiometricStatus.TEMPORARILY_UNAVAILABLE

class BiometricStateMapCollector(
    private val downstream: FlowCollector<Pair<(State) -> State, List<((State) -> Effect)>>>,
    private val viewModel: PinCodeSettingsViewModel,
) : FlowCollector<Pair<Boolean, BiometricStatus>> {
    override suspend fun emit(value: Pair<Boolean, BiometricStatus>) {
        // READY, NOT_ENROLLED and TEMPORARILY_UNAVAILABLE mark biometrics as visible, and any
        // other status gives false.
        val isBiometricVisible = when (value.second) {
            READY,
            NOT_ENROLLED,
            TEMPORARILY_UNAVAILABLE -> true
            else -> false
        }
        downstream.emit(viewModel.state(BiometricVisibilityUpdate(isBiometricVisible, value)))
    }
}
