/*
 * Adapts a flow of contact-edit click intents into a flow of reducer and effect-list pairs. Each
 * call to collect collects the upstream flow again through a new ClickActionContactEditCollector.
 */
package ru.garrorel.cc3.presentation.profile.contacts.details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickActionContactEditMap(
        private val flow: Flow<Intent.ClickActionContactEditIntent>,
        private val viewModel: ContactDetailsViewModel
) : Flow<Pair<State.() -> State, List<State.() -> Effect>>> {

    override suspend fun collect(collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>) {
        return flow.collect(ClickActionContactEditCollector(collector, viewModel))
    }

}
