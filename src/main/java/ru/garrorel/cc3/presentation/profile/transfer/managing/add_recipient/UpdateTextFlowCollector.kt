package ru.garrorel.cc3.presentation.profile.transfer.managing.add_recipient

import kotlinx.coroutines.flow.FlowCollector

internal class UpdateTextFlowCollector(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val model: TransferAddRecipientViewModel
) : FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        // The cast throws ClassCastException for any other intent, so the source must already be
        // filtered, as RecipientIntentHandler does with ChangeTextMemberIdFilter.
        val intent = value as Intent.ChangeTextMemberIdIntent
        downstream.emit(model.state(UpdateTextStateMapper(intent)))
    }
}
