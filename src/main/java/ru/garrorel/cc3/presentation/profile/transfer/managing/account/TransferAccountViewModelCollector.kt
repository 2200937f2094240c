/*
 * Turns received-result intents into state and effect updates: each non-null result goes through
 * the view model and is pushed into the wrapped collector.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.account

import kotlinx.coroutines.flow.FlowCollector

class TransferAccountViewModelCollector(
    private val collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>,
    private val model: TransferAccountViewModel
) : FlowCollector<Intent.ReceiveResultIntent> {
    // Results without a payload are ignored.
    override suspend fun emit(value: Intent.ReceiveResultIntent) {
        value.result?.let {
            // The pair from model.state is emitted unchanged, so this call suspends for as long as
            // the downstream collector does.
            collector.emit(model.state(AddRecipient(it)))
        }
    }
}
