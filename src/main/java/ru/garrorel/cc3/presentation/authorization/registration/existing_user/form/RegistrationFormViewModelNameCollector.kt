/*
 * Casts each incoming value to String and emits the view model's state update that writes it into
 * surnameState's text.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import kotlinx.coroutines.flow.FlowCollector

class RegistrationFormViewModelNameCollector<T>(private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>, private val viewModel: RegistrationFormViewModel) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    // A value that is not a String throws ClassCastException here.
    val text = value as String
    collector.emit(viewModel.state { copy(surnameState = surnameState.copy(text = text)) })
  }
}
