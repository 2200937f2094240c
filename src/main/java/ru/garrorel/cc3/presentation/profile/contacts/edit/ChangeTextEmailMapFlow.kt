/*
 * Flow adapter that turns contact-edit intents into email-change state and effect pairs through
 * ChangeTextEmailCollector.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChangeTextEmailMapFlow(
    private val flow: Flow<Intent>,
    private val model: ContactEditViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    /**
     * Cold: every collect re-collects the source, wrapping this collector for that run only.
     */
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        // This returns when the source completes, and an exception from the collector ends the
        // collection.
        flow.collect(ChangeTextEmailCollector(collector, model))
    }
}
