/*
 * Reacts to each emitted character set by emitting a reducer result that sets the patronymic
 * field's error and leaves its text unchanged.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

internal class RegistrationNewStep1ViewModelStateFlow8Collector<T>(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: RegistrationNewStep1ViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val it: Set<Character> = value as Set<Character>
        // A new UiText is built from the alphabet error string resource on every emission.
        val error = UiText(R.string.registration_step1_error_alphabet)
        downstream.emit(
            (viewModel.state { copy(patronymicState = patronymicState.copy(error = error)) })
        )
    }
}
