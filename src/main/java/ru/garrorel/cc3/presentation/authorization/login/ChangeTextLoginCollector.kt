/*
 * Turns login-text intents into state updates. Text with any non-digit or longer than LOGIN_LENGTH
 * is dropped, with nothing emitted. The login button is enabled only when the text is exactly
 * LOGIN_LENGTH long and the current password meets PASSWORD_MIN_LENGTH.
 */
package ru.garrorel.cc3.presentation.authorization.login

import kotlinx.coroutines.flow.FlowCollector

internal class ChangeTextLoginCollector(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: LoginViewModel
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        val intent = value as Intent.ChangeTextLoginIntent
        // Only digit input of at most 7 characters is accepted; other input is dropped
        if (intent.text.all { it.isDigit() } && intent.text.length <= LoginViewModel.LOGIN_LENGTH) {
            val isLoginButtonEnable: Boolean
            // The password comes from the view model's current state, so the flag reflects the
            // password at the moment this text arrives.
            if (intent.text.length == LoginViewModel.LOGIN_LENGTH && viewModel.currentState.passwordText.length >= LoginViewModel.PASSWORD_MIN_LENGTH)
                isLoginButtonEnable = true
            else
                isLoginButtonEnable = false
            collector.emit(viewModel.state(ChangeLoginTextState(intent, isLoginButtonEnable)))
        }
    }
}
