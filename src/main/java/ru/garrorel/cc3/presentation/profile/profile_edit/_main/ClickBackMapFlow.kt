/*
 * Cold flow that, on each collect, routes the source through ClickBackMapCollector, turning
 * back-button intents into navigate-back pairs for the given collector.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickBackMapFlow(
    private val source: Flow<Any?>,
    private val viewModel: ProfileEditViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {

    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        val mapCollector = ClickBackMapCollector<Any?>(collector, viewModel)
        source.collect(mapCollector)
    }

}
