/*
 * Turns a stream of code requirements into state-reducer and effect-list pairs for one service
 * click by collecting the upstream through NavigationEmitter, which picks the navigation effect.
 */
package ru.garrorel.cc3.presentation.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.domain.base.entities.common.CodeRequirement

class NavigationFlow(
    private val upstream: Flow<CodeRequirement>,
    private val viewModel: MainViewModel,
    private val intent: Intent.ClickItemServiceIntent
) : Flow<Pair<@JvmSuppressWildcards (State) -> State, List<@JvmSuppressWildcards (State) -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<(State)-> State, List<(State)-> Effect>>>) {
        // Each upstream value produces exactly one emitted pair, and nothing runs until collect is
        // called.
        upstream.collect(NavigationEmitter(collector, viewModel, intent))
    }
}
