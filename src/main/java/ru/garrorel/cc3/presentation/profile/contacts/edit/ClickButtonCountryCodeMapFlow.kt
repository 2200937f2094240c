/*
 * Flow adapter that turns contact-edit intents into country-code click pairs through
 * ClickButtonCountryCodeCollector.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickButtonCountryCodeMapFlow(
    private val flow: Flow<Intent>,
    private val model: ContactEditViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    /**
     * Cold: the source is collected anew per collector, so every subscriber re-triggers upstream
     * work.
     */
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        // Each intent is handled before the next one is taken, because emit suspends.
        flow.collect(ClickButtonCountryCodeCollector(collector, model))
    }
}
