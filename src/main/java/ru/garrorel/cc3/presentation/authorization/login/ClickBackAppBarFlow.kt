/*
 * Adapts a raw intent flow into state-and-effect pairs; each collect subscribes to the source anew
 * through a fresh ClickBackAppBarCollector feeding the caller.
 */
package ru.garrorel.cc3.presentation.authorization.login

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ClickBackAppBarFlow(
    private val source: Flow<Any>,
    private val viewModel: LoginViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {

    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        source.collect(ClickBackAppBarCollector(collector, viewModel))
    }
}
