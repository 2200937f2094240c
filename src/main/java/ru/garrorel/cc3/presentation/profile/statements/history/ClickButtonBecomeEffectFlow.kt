/*
 * Maps become-button intents to state-reducer and effect-list pairs by running the source flow
 * through ClickButtonBecomeEffectCollector.
 */
package ru.garrorel.cc3.presentation.profile.statements.history

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickButtonBecomeEffectFlow(
    private val flow: Flow<Intent.ClickButtonBecomeIntent>,
    private val viewModel: StatementsHistoryViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {

    override suspend fun collect(
        collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>
    ) {
        // Each collect call starts its own collection of the source, so the position check runs
        // once per emitted intent.
        flow.collect(
            ClickButtonBecomeEffectCollector(
                collector = collector,
                viewModel = viewModel
            )
        )
    }
}
