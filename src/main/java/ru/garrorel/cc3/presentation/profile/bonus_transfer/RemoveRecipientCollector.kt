/*
 * Maps each remove-recipient intent to a single ClearInputsStateChange emission; no data from the
 * intent is used.
 */
package ru.garrorel.cc3.presentation.profile.bonus_transfer

import kotlinx.coroutines.flow.FlowCollector

class RemoveRecipientCollector(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: BonusTransferViewModel,
) : FlowCollector<Intent> {

    override suspend fun emit(value: Intent) {
        // The cast only checks the intent type, and any other intent throws ClassCastException.
        value as Intent.ClickButtonRemoveRecipientIntent

        downstream.emit(
            viewModel.state(
                ClearInputsStateChange
            )
        )
    }
}
