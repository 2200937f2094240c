/*
 * Adapts a flow of app-bar back intents into reducer and effect-list pairs. It collects that flow
 * through a ClickBackAppBarCollector, built anew on each collect call.
 */
package ru.garrorel.cc3.presentation.profile.contacts.details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickBackAppBarTransform(
        private val flow: Flow<Intent.ClickBackAppBarIntent>,
        private val viewModel: ContactDetailsViewModel
) : Flow<Pair<State.() -> State, List<State.() -> Effect>>> {

    override suspend fun collect(collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>) {
        return flow.collect(ClickBackAppBarCollector(collector, viewModel))
    }

}
