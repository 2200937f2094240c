/*
 * Turns the stored credentials, a login and password pair or null, into one state update for the
 * login screen. Each value is wrapped by viewModel.state into the pair of a reducer and effect
 * builders that the downstream collector takes, so exactly one pair is emitted per stored value,
 * including null.
 */
package ru.garrorel.cc3.presentation.authorization.login

import kotlinx.coroutines.flow.FlowCollector

internal class LoginCredentialsMapCollector(
    private val collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>,
    private val viewModel: LoginViewModel,
) : FlowCollector<Pair<String, String>?> {

    override suspend fun emit(value: Pair<String, String>?) {
        collector.emit(
            viewModel.state {
                // Prefill happens only when both stored login and password are non-empty;
                // otherwise the fields keep their values and the button stays disabled. Either
                // way the loading cover is removed.
                if (value != null && value.first.isNotEmpty() && value.second.isNotEmpty()) {
                    copy(
                        loginText = value.first,
                        passwordText = value.second,
                        isRememberCredentials = true,
                        isLoginButtonEnabled = true,
                        coverState = null
                    )
                } else {
                    // For example, a stored pair of "user" and "" lands here: copy leaves
                    // loginText, passwordText and isRememberCredentials as they were.
                    copy(
                        isLoginButtonEnabled = false,
                        coverState = null
                    )
                }
            }
        )
    }
}
