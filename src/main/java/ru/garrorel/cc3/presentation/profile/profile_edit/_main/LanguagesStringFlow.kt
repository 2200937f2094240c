/*
 * Adapts a flow of language lists into a flow of state changes. Every collection subscribes to the
 * upstream through a new LanguagesStringCollector, which turns each list into a state update
 * holding a comma-joined string.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.domain.base.entities.region.Language

internal class LanguagesStringFlow(
    private val upstream: Flow<List<Language>>,
    private val viewModel: ProfileEditViewModel,
): Flow<Pair<(State) -> State, List<(State) -> Effect>>> {

    override suspend fun collect(
        collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    ) {
        upstream.collect(
            LanguagesStringCollector(
                downstream = collector,
                viewModel = viewModel
            )
        )
    }
}
