/*
 * Wraps an untyped flow so that each collection subscribes to upstream anew through a fresh
 * ConsultantsStateCollector, yielding consultants-list reducers.
 */
package ru.garrorel.cc3.presentation.profile.my_consultants

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.Pair

class ConsultantsStateFlow(
    private val upstream: Flow<Any?>,
    private val viewModel: MyConsultantsViewModel,
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        // Upstream completion or failure ends this collect too.
        upstream.collect(ConsultantsStateCollector(collector, viewModel))
    }
}
