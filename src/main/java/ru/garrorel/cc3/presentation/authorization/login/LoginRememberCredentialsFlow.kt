/*
 * Exposes checkbox intents as a flow of state-update and effect pairs; collecting it subscribes
 * upstream and converts each intent through LoginRememberCredentialsCollector.
 */
package ru.garrorel.cc3.presentation.authorization.login

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LoginRememberCredentialsFlow(
    private val upstream: Flow<Intent.ChangeCheckedRememberCredentialsIntent>,
    private val model: LoginViewModel
) : Flow<Pair<State.() -> State, List<State.() -> Effect>>> {

    override suspend fun collect(collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>) {
        // The upstream is collected again on each collect call.
        upstream
            .collect(LoginRememberCredentialsCollector(collector, model))
    }

}
