/*
 * Cold-flow adapter: each collect call subscribes to upstream afresh and wraps the given collector
 * in a MessengerClickCollector, so every upstream value becomes an effect pair.
 */
package ru.garrorel.cc3.presentation.profile.contacts.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps [Intent.ClickButtonMessengerIntent] values from [upstream] to the view model's effect pair.
 */
class MessengerClickFlow(
    private val upstream: Flow<Any?>,
    private val viewModel: ContactListViewModel,
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(
        collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    ) {
        // Suspends until upstream completes; a failed cast or contact lookup in the wrapping
        // collector propagates out of collect.
        upstream.collect(MessengerClickCollector(collector, viewModel))
    }
}
