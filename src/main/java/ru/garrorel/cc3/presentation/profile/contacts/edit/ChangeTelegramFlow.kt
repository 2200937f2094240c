/*
 * Flow of state-update pairs built from Telegram checkbox intents: collecting it collects the
 * source once, and a ChangeTelegramCollector passes each built pair to the caller's collector.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChangeTelegramFlow(private val source: Flow<Intent.ChangeCheckedIsTelegramActiveIntent>, private val model: ContactEditViewModel) :
    Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        source.collect(ChangeTelegramCollector(collector, model))
    }

}
