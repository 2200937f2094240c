/*
 * Casts each upstream value to String, wraps it in a TextErrorUpdate, and emits the view model's
 * resulting state reducer and effects pair.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_distributor

import kotlinx.coroutines.flow.FlowCollector

class StateMapCollector<T>(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: StatementToDistributorViewModel
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        downstream.emit(
            viewModel.state(
                TextErrorUpdate(value as String)
            )
        )
    }
}
