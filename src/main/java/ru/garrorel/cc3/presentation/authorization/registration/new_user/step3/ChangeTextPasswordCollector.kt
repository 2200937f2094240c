/*
 * Builds a reducer from each password-text intent and the view model, then sends the
 * state-and-effects pair that the view model returns to the wrapped collector.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step3

import kotlinx.coroutines.flow.FlowCollector

class ChangeTextPasswordCollector<T>(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: RegistrationNewStep3ViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any other intent subtype makes this cast throw ClassCastException.
        val it = value as Intent.ChangeTextPasswordIntent
        val states = viewModel.state(ChangePasswordTextReducer(it, viewModel))
        collector.emit(states)
    }
}
