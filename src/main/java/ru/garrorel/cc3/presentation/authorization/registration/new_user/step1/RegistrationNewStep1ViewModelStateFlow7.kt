/*
 * Turns a flow of patronymic text into a flow of reducer and effect pairs by wrapping each
 * downstream collector.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RegistrationNewStep1ViewModelStateFlow7(
    private val upstream: Flow<String>,
    private val viewModel: RegistrationNewStep1ViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        // Nothing runs until collect is called, and each call starts a fresh upstream collection.
        upstream.collect(RegistrationNewStep1ViewModelStateFlow7Collector(collector, viewModel))
    }
}
