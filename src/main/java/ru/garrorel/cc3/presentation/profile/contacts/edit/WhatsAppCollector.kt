/*
 * Wraps each WhatsApp text-change intent, together with the model, in WhatsAppTextChange, passes
 * it through model.state, and emits the resulting reducer/effects pair downstream.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

import kotlinx.coroutines.flow.FlowCollector

class WhatsAppCollector(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val model: ContactEditViewModel
) : FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        collector.emit(
            model.state(
                WhatsAppTextChange(
                    model,
                    value as Intent.ChangeTextWhatsAppIntent
                )
            )
        )
    }
}
