/*
 * Flow adapter that turns contact-edit intents into phone-button click pairs through
 * ClickButtonPhoneCollector.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickButtonPhoneMapFlow(
    private val flow: Flow<Intent>,
    private val model: ContactEditViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    /**
     * Each collect re-runs the source flow with a fresh collector bound to this model.
     */
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        // This returns when the source completes, and cancellation stops it.
        flow.collect(ClickButtonPhoneCollector(collector, model))
    }
}
