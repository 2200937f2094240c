package ru.garrorel.cc3.presentation.profile.transfer.managing.add_recipient

import kotlinx.coroutines.flow.FlowCollector

class ConfirmEffectCollector(
    private val collector: FlowCollector<Reducer>,
    private val model: TransferAddRecipientViewModel
) : FlowCollector<Intent.ClickButtonConfirmIntent> {
    override suspend fun emit(value: Intent.ClickButtonConfirmIntent) {
        // Each confirm click emits two effects, always the result first. The intent's
        // contents are unused.
        collector.emit(model.effect(SendResultEffectMapper))
        collector.emit(model.effect(NavigateBackEffectMapper))
    }

}
