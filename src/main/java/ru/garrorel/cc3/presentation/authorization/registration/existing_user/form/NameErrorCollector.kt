/*
 * Turns each set of failed validators for the name field into a state update carrying a name error
 * message, and passes it downstream as the pair returned by the view model's state method.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.base.utils.validation.SingleAlphabetValidator
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.base.utils.validation.Validator

class NameErrorCollector constructor(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: RegistrationFormViewModel
) : FlowCollector<Set<Validator>> {
    // An alphabet violation takes precedence; any other failed rule is reported as a length error
    override suspend fun emit(value: Set<Validator>) {
        // The message depends only on membership. A set that holds SingleAlphabetValidator
        // alongside other validators still gets the alphabet message, and an empty set gets the
        // length message.
        downstream.emit(viewModel.state(
            NameErrorReducer(
                error = if (value.contains(
                        SingleAlphabetValidator
                    )
                ) UiText(
                    R.string.registration_step1_error_alphabet
                ) else UiText(R.string.registration_step1_error_length)
            )
        ))
    }
}
