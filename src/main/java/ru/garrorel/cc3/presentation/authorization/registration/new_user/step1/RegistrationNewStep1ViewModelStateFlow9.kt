/*
 * Maps a flow of intents into reducer and effect pairs that update the email field's text, handing
 * each value to the matching collector.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RegistrationNewStep1ViewModelStateFlow9(
    private val upstream: Flow<Intent>,
    private val viewModel: RegistrationNewStep1ViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        // Starts one upstream collection for each collect call.
        upstream.collect(RegistrationNewStep1ViewModelStateFlow9Collector(collector, viewModel))
    }
}
