/*
 * Inverts password visibility in the given state, so applying it twice restores the original
 * value.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step3

object TogglePasswordVisibilityReducer : (State) -> State {
    override fun invoke(state: State) = state.copy(isPasswordVisible = !state.isPasswordVisible)
}
