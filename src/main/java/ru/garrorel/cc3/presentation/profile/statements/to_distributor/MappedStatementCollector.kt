/*
 * Maps each upstream value to one fixed address error update, which the view model turns into a
 * state-and-effects pair that is passed to the downstream collector.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_distributor

import kotlinx.coroutines.flow.FlowCollector

import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

class MappedStatementCollector<T>(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: StatementToDistributorViewModel
) : FlowCollector<T> {
    /**
     * The value is never read, so every emission yields the same error update.
     */
    override suspend fun emit(value: T) {
        val textEmpty = viewModel.state(
            AddressErrorUpdate(UiText(R.string.statement_to_distributor_text_filed_error))
        )
        downstream.emit(textEmpty)
    }
}
