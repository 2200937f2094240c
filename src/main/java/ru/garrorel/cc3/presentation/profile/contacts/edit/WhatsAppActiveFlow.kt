/*
 * Maps WhatsApp checkbox-change intents to state-update pairs by collecting the source through a
 * WhatsAppActiveFlowCollector that shares this view model.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WhatsAppActiveFlow(
    private val source: Flow<Intent.ChangeCheckedIsWhatsAppActiveIntent>,
    private val model: ContactEditViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {

    override suspend fun collect(
        collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>
    ) {
        // Each collect call subscribes to source again, so no pairs exist until something collects
        // this flow.
        source.collect(
            WhatsAppActiveFlowCollector(
                collector,
                model
            )
        )
    }
}
