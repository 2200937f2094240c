/*
 * Runs the password-intent flow through LoginButtonStateCollector and sends every resulting state
 * update to the caller's collector.
 */
package ru.garrorel.cc3.presentation.authorization.login

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LoginButtonStateTransform(
    private val model: LoginViewModel,
    private val flow: Flow<Intent.ChangeTextPasswordIntent>
) {

    suspend operator fun invoke(collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>) {

        // Suspends until the source flow completes.
        flow
            .collect(LoginButtonStateCollector(collector, model))
    }

}
