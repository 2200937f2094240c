/*
 * Maps each biometric status to a view model effect; transformAddBiometric wraps its collector in
 * this class.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_setup.biometric

import kotlinx.coroutines.flow.FlowCollector

import ru.garrorel.cc3.domain.base.entities.pin_code.BiometricStatus

class BiometricEffectCollector(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: PinCodeBiometricViewModel
) : FlowCollector<BiometricStatus> {

    override suspend fun emit(value: BiometricStatus) {
        // Only NOT_ENROLLED selects EnrollActivityNotFoundEffect; every other status falls through
        // to LaunchBiometricEffectMapper.
        downstream.emit(
            if (value == BiometricStatus.NOT_ENROLLED)
                viewModel.effect(EnrollActivityNotFoundEffect)
            else viewModel.effect(LaunchBiometricEffectMapper)
        )
    }
}
