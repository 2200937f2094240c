/*
 * Converts each set of failed surname validators into one error message resource, then emits the
 * pair that model.state returns for a SurnameErrorUpdate carrying that message.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.base.utils.validation.SingleAlphabetValidator
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.base.utils.validation.Validator

class SurnameErrorCollector constructor(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val model: RegistrationFormViewModel,
) : FlowCollector<Set<Validator>>  {
    override suspend fun emit(validationErrors: Set<Validator>) {
        // A mixed-alphabet failure is reported in preference to any other failure
        val error: UiText.Resource = when {
            validationErrors.contains(SingleAlphabetValidator) -> {
                UiText(R.string.registration_step1_error_alphabet)
            }

            else -> {
                UiText(R.string.registration_step1_error_length)
            }
        }

        val pair = model.state(SurnameErrorUpdate(error))
        downstream.emit(pair)
    }
}
