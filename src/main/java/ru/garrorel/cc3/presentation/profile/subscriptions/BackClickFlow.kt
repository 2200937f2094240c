/*
 * Exposes a back-click intent stream as a stream of state-reducer and effect-list pairs,
 * delegating each element to BackClickCollector.
 */
package ru.garrorel.cc3.presentation.profile.subscriptions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BackClickFlow(
    private val thisUnsafeTransform: Flow<Intent.ClickBackAppBarIntent>,
    private val viewModel: SubscriptionEmailViewModel
) : Flow<Pair<State.() -> State, List<(State.() -> Effect)>>> {

    override suspend fun collect(
        collector: FlowCollector<Pair<State.() -> State, List<(State.() -> Effect)>>>
    ) {
        // Every collect call re-collects the source with a fresh collector bound to this caller.
        thisUnsafeTransform.collect(
            BackClickCollector(
                collector = collector,
                viewModel = viewModel
            )
        )
    }
}
