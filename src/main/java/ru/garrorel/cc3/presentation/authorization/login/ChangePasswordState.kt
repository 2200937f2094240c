/*
 * State reducer storing the typed password and the login-button enabled flag chosen by the caller;
 * all other state fields are copied unchanged.
 */
package ru.garrorel.cc3.presentation.authorization.login

internal class ChangePasswordState(
    private val intent: Intent.ChangeTextPasswordIntent,
    private val isLoginButtonEnable: Boolean,
) : (State) -> State {
    override fun invoke(state: State) = state.copy(
        passwordText = intent.text,
        isLoginButtonEnabled = isLoginButtonEnable,
    )
}
