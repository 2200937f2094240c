/*
 * Builds a reducer that flips the password visibility flag.
 */
package ru.garrorel.cc3.presentation.authorization.login

@Suppress("FunctionName")
internal fun PasswordVisibilityToggle(viewModel: LoginViewModel): (State) -> State {
    // The new flag negates the view model's current state, not the incoming one.
    return { state ->
        state.copy(isPasswordVisible = !viewModel.currentState.isPasswordVisible)
    }
}
