/*
 * State reducer storing the typed login text and the login-button enabled flag, which the caller
 * computes before constructing it.
 */
package ru.garrorel.cc3.presentation.authorization.login

internal class ChangeLoginTextState(
    private val intent: Intent.ChangeTextLoginIntent,
    private val isLoginButtonEnable: Boolean,
) : (State) -> State {
    override fun invoke(state: State) = state.copy(
        loginText = intent.text,
        isLoginButtonEnabled = isLoginButtonEnable,
    )
}
