/*
 * Adapts a flow of back intents into reducer and effect-list pairs. It collects that flow through
 * a ClickBackCollector, built anew on each collect call.
 */
package ru.garrorel.cc3.presentation.profile.contacts.details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickBackTransform(
        private val flow: Flow<Intent.ClickBackIntent>,
        private val viewModel: ContactDetailsViewModel
) : Flow<Pair<State.() -> State, List<State.() -> Effect>>> {

    override suspend fun collect(collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>) {
        return flow.collect(ClickBackCollector(collector, viewModel))
    }

}
