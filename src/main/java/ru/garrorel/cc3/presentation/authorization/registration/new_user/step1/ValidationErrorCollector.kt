/*
 * Turns each received set into a surname error StateUpdate, built through SurnameErrorReducer and
 * model.state.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import kotlinx.coroutines.flow.FlowCollector

import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.base.utils.validation.SingleAlphabetValidator
import ru.garrorel.cc3.presentation.resources.R

internal class ValidationErrorCollector(
    private val collector: FlowCollector<StateUpdate>,
    private val model: RegistrationNewStep1ViewModel
): FlowCollector<Set<Any>> {
    override suspend fun emit(value: Set<Any>) {
        // The alphabet message wins: a set holding SingleAlphabetValidator plus anything else
        // gives the alphabet error, while any other set, the empty one included, gives the length
        // error.
        val error = when {
            value.contains(SingleAlphabetValidator) -> UiText(R.string.registration_step1_error_alphabet)
            else -> UiText(R.string.registration_step1_error_length)
        }

        collector.emit(model.state(SurnameErrorReducer(error)))
    }
}
