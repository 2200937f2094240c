/*
 * Turns each Unit tick from the source into a reducer-and-effects pair built from the
 * toggledSubscriptions value fixed at construction, via ToggledSubscriptionsCollector.
 */
package ru.garrorel.cc3.presentation.profile.subscriptions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ToggledSubscriptionsFlow(
    private val thisUnsafeTransform: Flow<Unit>,
    private val viewModel: SubscriptionEmailViewModel,
    private val toggledSubscriptions: State.SubscriptionEmailViewObject
) : Flow<Pair<State.() -> State, List<(State.() -> Effect)>>> {

    override suspend fun collect(
        collector: FlowCollector<Pair<State.() -> State, List<(State.() -> Effect)>>>
    ) {
        // Every tick reapplies that same view object; reflecting a different one requires building
        // a new flow.
        thisUnsafeTransform.collect(
            ToggledSubscriptionsCollector(
                collector = collector,
                viewModel = viewModel,
                toggledSubscriptions = toggledSubscriptions
            )
        )
    }
}
