/*
 * Maps Viber checkbox-change intents to state-update pairs by collecting the source through a
 * ViberActiveFlowCollector tied to the same view model.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ViberActiveFlow(
    private val source: Flow<Intent.ChangeCheckedIsViberActiveIntent>,
    private val model: ContactEditViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {

    override suspend fun collect(
        collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>
    ) {
        // Each collect call subscribes to source again, so nothing is produced before collection.
        source.collect(
            ViberActiveFlowCollector(
                collector,
                model
            )
        )
    }
}
