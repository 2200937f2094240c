/*
 * Turns surname-change intents into state-reducer and effects pairs: each collect wraps the
 * downstream collector in a MappedStateCollector, then collects upstream through it.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedStateFlow(
    private val upstream: Flow<Intent.ChangeTextSurnameIntent>,
    private val viewModel: ProfileEditViewModel
) : Flow<Pair<State.() -> State, List<State.() -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>) {
        upstream.collect(MappedStateCollector(collector, viewModel = viewModel))
    }
}
