/*
 * Cold flow that, on each collect, wraps the collector in ProfileStateMapCollector and collects
 * the source, so each source emission yields one pair downstream.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProfileStateMapFlow(
    private val source: Flow<Any?>,
    private val viewModel: ProfileEditViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {

    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        val mapCollector = ProfileStateMapCollector<Any?>(collector, viewModel)
        source.collect(mapCollector)
    }

}
