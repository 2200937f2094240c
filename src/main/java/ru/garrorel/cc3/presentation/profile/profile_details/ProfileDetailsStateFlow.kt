/*
 * Cold flow adapter that, on each collect call, wraps the downstream collector in
 * ProfileDetailsStateCollector and collects the untyped upstream into it, yielding one state pair
 * per upstream value.
 */
package ru.garrorel.cc3.presentation.profile.profile_details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProfileDetailsStateFlow(
    private val upstream: Flow<*>,
    private val viewModel: ProfileDetailsViewModel,
) : Flow<Pair<State.() -> State, List<State.() -> Effect>>> {


    override suspend fun collect(
        collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>
    ) {
        val newCollector = ProfileDetailsStateCollector<Any?>(
            downstream = collector,
            viewModel = viewModel
        )

        upstream.collect(newCollector)
    }

}
