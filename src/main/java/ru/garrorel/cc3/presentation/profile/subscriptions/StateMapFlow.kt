/*
 * Turns a cold flow of Subscription values into reducer-and-effects pairs, one per value, in
 * upstream order; an empty upstream emits nothing.
 */
package ru.garrorel.cc3.presentation.profile.subscriptions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.domain.base.entities.profile.Subscription

// Maps each loaded subscription to a state update of the view model.
internal class StateMapFlow(
    private val flow: Flow<Subscription>,
    private val model: SubscriptionEmailViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) =
        flow.collect {
            // Each pair comes from model.state given a SubscriptionReplaceReducer for that
            // subscription.
            collector.emit(model.state(SubscriptionReplaceReducer(model, it)))
        }
}
