/*
 * Maps each emitted set to an IIN field error update carrying a fixed string resource and forwards
 * the resulting reducer and effect pair downstream.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_distributor

import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

class IinErrorCollector(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val model: StatementToDistributorViewModel,
) : FlowCollector<Set<*>> {
    /**
     * The set's contents are ignored, so any emission, even an empty set, raises the same error.
     */
    override suspend fun emit(value: Set<*>) = with(model) {
        collector.emit(state(SetIinCodeError(UiText(R.string.statement_to_distributor_iin_field_error))))
    }
}
