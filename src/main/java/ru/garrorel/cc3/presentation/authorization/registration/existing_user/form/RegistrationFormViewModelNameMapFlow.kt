/*
 * Adapts a flow of strings into a flow of state/effect update pairs: collecting it collects the
 * upstream through RegistrationFormViewModelNameCollector, one update per string.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RegistrationFormViewModelNameMapFlow(private val upstream: Flow<String>, private val viewModel: RegistrationFormViewModel) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
  override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
    upstream.collect(RegistrationFormViewModelNameCollector(collector, viewModel))
  }
}
