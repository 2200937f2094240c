/*
 * Converts each emitted set of strings into a zipcode-error state update with a fixed text-field
 * error message, wrapped by viewModel.state into the state/effect pair expected by the downstream
 * collector.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_distributor

import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

internal class ErrorStateCollector(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: StatementToDistributorViewModel
) : FlowCollector<Set<String>> {
    override suspend fun emit(value: Set<String>) {
        val errorText = UiText(R.string.statement_to_distributor_text_filed_error)
        // The emitted set itself is not inspected; any emission shows the error.
        downstream.emit(viewModel.state(SetZipcodeError(errorText)))
    }
}
