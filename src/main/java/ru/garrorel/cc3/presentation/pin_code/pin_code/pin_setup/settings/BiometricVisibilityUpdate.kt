/*
 * Reducer for the PIN settings screen. It is built from a visibility flag and a stored biometric
 * pair whose first value sets the switch.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_setup.settings

import ru.garrorel.cc3.domain.base.entities.pin_code.BiometricStatus

/**
 * Marks the PIN as enabled and clears any earlier error; the biometric switch shows the stored
 * setting only while it is visible.
 */
class BiometricVisibilityUpdate(
    private val isBiometricVisible: Boolean,
    private val biometric: Pair<Boolean, BiometricStatus>,
) : (State) -> State {
    /**
     * For example, visible false with a stored true gives a switch that is off, and visible true
     * with a stored true gives a switch that is on.
     */
    override fun invoke(state: State): State = state.copy(
        isPinCodeEnabled = true,
        isBiometricEnabled = if (isBiometricVisible) biometric.first else false,
        isBiometricVisible = isBiometricVisible,
        coverState = null,
    )
}
