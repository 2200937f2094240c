/*
 * Flips password visibility based on the incoming state and leaves the field data and validation
 * untouched.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step2

internal object TogglePasswordVisible : (State) -> State {
    override fun invoke(state: State): State {
        return state.copy(isPasswordVisible = !state.isPasswordVisible)
    }
}
