/*
 * Maps each remember-credentials checkbox intent to a ChangeRememberCredentialsState update
 * through model.state and emits it downstream, with no filtering or conditions.
 */
package ru.garrorel.cc3.presentation.authorization.login

import kotlinx.coroutines.flow.FlowCollector

internal class LoginRememberCredentialsCollector(
    private val collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>,
    private val model: LoginViewModel
) : FlowCollector<Intent.ChangeCheckedRememberCredentialsIntent> {

    override suspend fun emit(value: Intent.ChangeCheckedRememberCredentialsIntent) {

        // Exactly one emission follows each incoming intent.
        collector.emit(model.state(ChangeRememberCredentialsState(value)))
    }

}
