/*
 * Turns each become-button intent into a navigation effect pair, choosing the target from the view
 * model's current position.
 */
package ru.garrorel.cc3.presentation.profile.statements.history

import kotlinx.coroutines.flow.FlowCollector

import ru.garrorel.cc3.domain.base.entities.common.Position

class ClickButtonBecomeEffectCollector(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: StatementsHistoryViewModel
) : FlowCollector<Intent.ClickButtonBecomeIntent> {

    override suspend fun emit(value: Intent.ClickButtonBecomeIntent) {
        with(viewModel) {
            // The position is read as each intent arrives, not once up front: DISTRIBUTOR yields
            // the consumer navigation effect, and any other value yields the distributor one.
            collector.emit(
                if (this._position == Position.DISTRIBUTOR)
                    effect(NavigateToConsumerEffectProducer)
                else
                    effect(NavigateToDistributorEffectProducer)
            )
        }
    }
}
