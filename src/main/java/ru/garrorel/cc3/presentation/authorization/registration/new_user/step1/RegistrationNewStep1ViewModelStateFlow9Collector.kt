/*
 * Applies each intent's text to the email field by emitting the view model's result for a copying
 * reducer.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import kotlinx.coroutines.flow.FlowCollector

internal class RegistrationNewStep1ViewModelStateFlow9Collector<T>(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: RegistrationNewStep1ViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast gives access to text, and any other Intent subtype throws ClassCastException.
        value as Intent.ChangeTextEmailIntent
        downstream.emit(
            (viewModel.state { copy(emailState = emailState.copy(text = value.text)) })
        )
    }
}
