/*
 * Turns a flow of character sets into reducer and effect pairs that mark the patronymic field with
 * an alphabet error.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RegistrationNewStep1ViewModelStateFlow8(
    private val upstream: Flow<Set<Character>>,
    private val viewModel: RegistrationNewStep1ViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        // Each collect call subscribes to the upstream anew, so this flow is cold.
        upstream.collect(RegistrationNewStep1ViewModelStateFlow8Collector(collector, viewModel))
    }
}
