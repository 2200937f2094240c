/*
 * Flow of state-update pairs built from surname intents: each collection collects the source once
 * and wraps the caller's collector in a ChangeSurnameCollector.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChangeSurnameFlow(private val source: Flow<Intent.ChangeTextSurnameIntent>, private val model: ContactEditViewModel) :
    Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        source.collect(ChangeSurnameCollector(collector, model))
    }

}
