/*
 * Flow of state-update pairs built from calendar button intents: collecting it collects the source
 * once, and a ClickCalendarCollector passes each built pair to the caller's collector.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickCalendarFlow(private val source: Flow<Intent.ClickButtonCalendarIsActiveIntent>,
                        private val model: ContactEditViewModel) :
    Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        source.collect(ClickCalendarCollector(collector, model))
    }
}
