/*
 * Takes the whole Intent stream, rather than one intent subtype, and turns it into reducer and
 * effect-list pairs by collecting it through a ContactDetailsCollector.
 */
package ru.garrorel.cc3.presentation.profile.contacts.details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ContactDetailsTransform(
        private val flow: Flow<Intent>,
        private val viewModel: ContactDetailsViewModel
) : Flow<Pair<State.() -> State, List<State.() -> Effect>>> {

    override suspend fun collect(collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>) {
        return flow.collect(ContactDetailsCollector(collector, viewModel))
    }

}
