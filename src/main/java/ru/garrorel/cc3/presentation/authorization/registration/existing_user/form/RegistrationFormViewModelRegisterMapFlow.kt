/*
 * Maps a flow of registration results into state/effect update pairs, keeping the view model and
 * the submitted RegistrationData for every result.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.garrorel.cc3.domain.authorization.registration.CheckEmailAndRegisterUseCase
import ru.garrorel.cc3.domain.base.entities.auth.RegistrationData

class RegistrationFormViewModelRegisterMapFlow(private val upstream: Flow<CheckEmailAndRegisterUseCase.Result>, private val viewModel: RegistrationFormViewModel, private val data: RegistrationData) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
  override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
    // Each result becomes either a success navigation effect or a field-error state update, as
    // chosen by the result collector.
    upstream.collect(RegistrationFormViewModelRegisterResultCollector(collector, viewModel, data))
  }
}
