/*
 * Maps intents to pairs carrying ToRegistrationEffect, delegating each emission to
 * SignupFlowCollector.
 */
package ru.garrorel.cc3.presentation.authorization.login

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SignupFlow(
    private val upstream: Flow<Intent>,
    private val viewModel: LoginViewModel,
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {

    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        // Each collect re-collects upstream; non-signup intents throw ClassCastException at the
        // collector's cast.
        upstream.collect(SignupFlowCollector(collector, viewModel))
    }
}
