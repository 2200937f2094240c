/*
 * Adapts a flow of contact-labels button intents into reducer and effect-list pairs. Each collect
 * call collects the upstream flow through a new ClickButtonContactLabelsCollector.
 */
package ru.garrorel.cc3.presentation.profile.contacts.details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickButtonContactLabelsMap(
        private val flow: Flow<Intent.ClickButtonContactLabelsIntent>,
        private val viewModel: ContactDetailsViewModel
) : Flow<Pair<State.() -> State, List<State.() -> Effect>>> {

    override suspend fun collect(collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>) {
        return flow.collect(ClickButtonContactLabelsCollector(collector, viewModel))
    }

}
