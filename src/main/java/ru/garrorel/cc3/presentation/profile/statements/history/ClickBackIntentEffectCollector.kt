/*
 * Turns each back-button intent into the view model's navigate-back effect pair and emits it
 * downstream; the intent value itself is never read.
 */
package ru.garrorel.cc3.presentation.profile.statements.history

import kotlinx.coroutines.flow.FlowCollector

class ClickBackIntentEffectCollector(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: StatementsHistoryViewModel
) : FlowCollector<Intent.ClickBackAppBarIntent> {

    override suspend fun emit(value: Intent.ClickBackAppBarIntent) {
        with(viewModel) {
            collector.emit(
                effect(NavigateBackEffectProducer)
            )
        }
    }
}
