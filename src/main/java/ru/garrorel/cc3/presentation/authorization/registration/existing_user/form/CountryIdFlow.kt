/*
 * Cold flow that adapts the locale source into the view model's state/effect pairs. Each collect
 * call collects the source anew and sends every Locale through a fresh CountryIdCollector bound to
 * the caller's collector.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import java.util.Locale

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.garrorel.cc3.presentation.authorization.registration.existing_user.form.RegistrationFormViewModel.InputResult

class CountryIdFlow(
    private val source: Flow<Locale>,
    private val viewModel: RegistrationFormViewModel,
    private val result: InputResult
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {

    override suspend fun collect(
        collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>
    ) {
        source.collect(
            CountryIdCollector(collector, viewModel, result)
        )
    }
}
