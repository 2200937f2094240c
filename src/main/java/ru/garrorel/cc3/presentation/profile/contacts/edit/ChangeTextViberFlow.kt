/*
 * Flow of state-update pairs built from Viber text intents: collecting it collects the source
 * once, and a ChangeTextViberCollector passes each built pair to the caller's collector.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChangeTextViberFlow(private val source: Flow<Intent.ChangeTextViberIntent>, private val model: ContactEditViewModel) :
    Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        source.collect(ChangeTextViberCollector(collector, model))
    }

}
