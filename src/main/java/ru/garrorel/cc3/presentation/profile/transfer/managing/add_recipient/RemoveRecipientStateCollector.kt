package ru.garrorel.cc3.presentation.profile.transfer.managing.add_recipient

import kotlinx.coroutines.flow.FlowCollector

class RemoveRecipientStateCollector(
    private val collector: FlowCollector<Reducer>,
    private val model: TransferAddRecipientViewModel
) : FlowCollector<Intent.ClickButtonRemoveRecipientIntent> {
    override suspend fun emit(value: Intent.ClickButtonRemoveRecipientIntent) {
        // The intent payload is ignored, so every click produces the same ClearTextStateMapper
        // through model.state.
        collector.emit(
            model.state(ClearTextStateMapper)
        )
    }

}
