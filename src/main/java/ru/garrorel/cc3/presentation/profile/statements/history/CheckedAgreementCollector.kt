/*
 * Turns each checked-agreement change intent into a state reducer built by the view model and
 * emits it downstream.
 */
package ru.garrorel.cc3.presentation.profile.statements.history

import kotlinx.coroutines.flow.FlowCollector

class CheckedAgreementCollector(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val model: StatementsHistoryViewModel
) : FlowCollector<Intent> {

    override suspend fun emit(value: Intent) {
        // Any other Intent subtype makes this cast throw, so upstream must filter to this one.
        val intent = value as Intent.ChangeCheckedAgreementIntent

        downstream.emit(model.state(ChangeCheckedAgreementReducer(intent)))
    }
}
