/*
 * Adapts a Locale flow into a flow of reducer and effect pairs by collecting the source through a
 * CountryCollector.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import java.util.Locale

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.garrorel.cc3.presentation.authorization.registration.new_user.step1.RegistrationNewStep1ViewModel.InputResult

internal class CountryFlow(
    private val flow: Flow<Locale>,
    private val viewModel: RegistrationNewStep1ViewModel,
    private val result: InputResult
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        // Each collect call starts a fresh CountryCollector over the source; result must be
        // InputResult.CountryId, which that collector casts.
        flow.collect(
            CountryCollector(collector, viewModel, result)
        )
    }
}
