/*
 * Wraps each upstream value in a ProfileStateAction and emits the pair that viewModel.state builds
 * from it.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_consumer

import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.domain.base.entities.profile.Profile

class ProfileStateCollector<T>(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: StatementToConsumerViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // This cast is unchecked, so a value that is not a Profile throws ClassCastException and
        // ends the collection.
        downstream.emit(viewModel.state(ProfileStateAction(value as Profile)))
    }
}
