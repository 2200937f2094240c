/*
 * Adapts a flow of lose-focus intents into a flow of state-reducer and effect-list pairs by
 * collecting it through the error-mapping collector on each collect call.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoseFocusPhoneNumberMapFlow(
    private val flow: Flow<Intent.LoseFocusPhoneNumberIntent>,
    private val model: ContactEditViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {

    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        flow.collect(LoseFocusPhoneNumberMapCollector(collector, model))
    }

}
