/*
 * Maps a Unit flow into state and effect pairs. Nothing runs until the result is collected, and
 * each collection collects the upstream again.
 */
package ru.garrorel.cc3.presentation.authorization.login

import kotlin.Pair
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("FunctionName")
internal fun LoginEffectFlow(upstream: Flow<Unit>, viewModel: LoginViewModel): Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    return object : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
        override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
            // Every upstream emission produces exactly one effect pair.
            upstream.collect(LoginEffectCollector(collector, viewModel))
        }
    }
}
