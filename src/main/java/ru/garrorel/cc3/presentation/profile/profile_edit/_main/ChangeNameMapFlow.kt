/*
 * Cold flow adapter: each collect wraps the downstream collector in ChangeNameMapCollector and
 * collects the source through it, so every collection re-runs the source.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChangeNameMapFlow(
    private val source: Flow<Any?>,
    private val viewModel: ProfileEditViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {

    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        val mapCollector = ChangeNameMapCollector<Any?>(collector, viewModel)
        source.collect(mapCollector)
    }

}
