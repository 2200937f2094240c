/*
 * Turns each phone intent into a state-update pair by passing a PhoneNumberChangedReducer, built
 * from the intent and view model, to viewModel.state, then forwards that pair.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import kotlinx.coroutines.flow.FlowCollector

class RegistrationFormViewModelPhoneChangeMapCollector<T>(
    private val collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>,
    private val viewModel: RegistrationFormViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val intent = value as Intent.ChangeTextPhoneNumberIntent
        val pair = viewModel.state(PhoneNumberChangedReducer(intent, viewModel))
        collector.emit(pair)
    }
}
