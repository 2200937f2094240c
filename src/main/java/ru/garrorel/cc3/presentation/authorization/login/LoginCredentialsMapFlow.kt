/*
 * Cold flow adapter. Each collection subscribes to the credentials flow, whose pairs may be null,
 * and hands every value to LoginCredentialsMapCollector together with the downstream collector and
 * the view model.
 */
package ru.garrorel.cc3.presentation.authorization.login

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoginCredentialsMapFlow(
    private val upstream: Flow<Pair<String, String>?>,
    private val viewModel: LoginViewModel,
) : Flow<Pair<State.() -> State, List<State.() -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>) {
        upstream.collect(LoginCredentialsMapCollector(collector, viewModel))
    }
}
