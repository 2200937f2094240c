/*
 * Adapts a flow of phone-number text intents into a flow of state-reducer and effect-list pairs by
 * collecting it through the mapping collector on each collect call.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChangeTextPhoneNumberMapFlow(
    private val flow: Flow<Intent.ChangeTextPhoneNumberIntent>,
    private val model: ContactEditViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {

    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        flow.collect(ChangeTextPhoneNumberMapCollector(collector, model))
    }

}
