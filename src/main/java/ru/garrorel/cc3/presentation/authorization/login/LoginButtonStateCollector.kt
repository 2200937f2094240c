/*
 * Decides, for each password edit, whether the login button should be enabled, then emits the
 * resulting ChangePasswordState downstream after wrapping it with model.state.
 */
package ru.garrorel.cc3.presentation.authorization.login

import kotlinx.coroutines.flow.FlowCollector

internal class LoginButtonStateCollector(
    private val collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>,
    private val model: LoginViewModel
) : FlowCollector<Intent.ChangeTextPasswordIntent> {

    override suspend fun emit(value: Intent.ChangeTextPasswordIntent) {
        val loginTextLength = model.currentState.loginText.length

        // The login length must match exactly, while the password only needs to reach the minimum
        // length.
        val isLoginButtonEnable = loginTextLength == LoginViewModel.LOGIN_LENGTH && value.text.length >= LoginViewModel.PASSWORD_MIN_LENGTH

        collector.emit(model.state(ChangePasswordState(value, isLoginButtonEnable)))
    }

}
