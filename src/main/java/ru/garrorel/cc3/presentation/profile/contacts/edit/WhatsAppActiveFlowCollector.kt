/*
 * Wraps each WhatsApp checkbox intent in CheckedWhatsAppActiveChange, passes it to model.state,
 * and emits the returned pair downstream.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

import kotlinx.coroutines.flow.FlowCollector

class WhatsAppActiveFlowCollector<T>(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val model: ContactEditViewModel
) : FlowCollector<T> {

    /**
     * Emission suspends until the downstream collector returns; a value that is not the WhatsApp
     * intent throws ClassCastException.
     */
    override suspend fun emit(value: T) =
        collector.emit(
            model.state(
                CheckedWhatsAppActiveChange(
                    value as Intent.ChangeCheckedIsWhatsAppActiveIntent,
                    model
                )
            )
        )
}
