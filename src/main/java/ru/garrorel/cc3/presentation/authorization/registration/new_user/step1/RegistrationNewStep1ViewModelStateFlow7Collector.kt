/*
 * Receives each upstream string and emits the view model's result for a reducer that stores the
 * string as the patronymic field's text.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import kotlinx.coroutines.flow.FlowCollector

internal class RegistrationNewStep1ViewModelStateFlow7Collector<T>(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: RegistrationNewStep1ViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Values that are not strings fail here with ClassCastException.
        val it: String = value as String
        downstream.emit(
            (viewModel.state { copy(patronymicState = patronymicState.copy(text = it)) })
        )
    }
}
