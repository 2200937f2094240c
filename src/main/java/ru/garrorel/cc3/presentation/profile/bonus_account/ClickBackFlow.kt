/*
 * Adapts the back-click intent stream into a state-and-effects pair stream: every collect call
 * collects the source anew and routes each intent through a ClickBackCollector to the caller's
 * collector.
 */
package ru.garrorel.cc3.presentation.profile.bonus_account

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ClickBackFlow(
    private val source: Flow<Intent.ClickBackAppBarIntent>,
    private val viewModel: BonusAccountViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {

    override suspend fun collect(
        collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>
    ) {
        source.collect(collector = ClickBackCollector(collector, viewModel))
    }
}
