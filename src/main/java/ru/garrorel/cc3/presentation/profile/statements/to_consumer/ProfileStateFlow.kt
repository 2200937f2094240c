/*
 * Builds a cold flow that collects profile updates on each collect call. It hands them to
 * ProfileStateCollector, which turns every Profile into the view model's state pair. Its
 * Profile-typed source matches the cast that collector performs.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_consumer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.domain.base.entities.profile.Profile

class ProfileStateFlow(
    private val source: Flow<Profile>,
    private val viewModel: StatementToConsumerViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        source.collect(ProfileStateCollector(collector, viewModel))
    }
}
