/*
 * Turns an upstream stream of app-bar back-click intents into pairs of a state reducer and effect
 * builders, using a ClickBackAppBarMapper bound to the given view model.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickBackAppBarFlow(
    private val upstream: Flow<Any?>,
    private val viewModel: RegistrationNewStep3ViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {

    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        // Each collect call starts a new upstream collection, so nothing is shared between
        // collectors.
        upstream.collect(ClickBackAppBarMapper(collector, viewModel))
    }
}
