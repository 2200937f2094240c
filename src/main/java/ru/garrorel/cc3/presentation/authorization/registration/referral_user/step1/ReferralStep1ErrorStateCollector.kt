/*
 * Turns each set of failed validators into a surname-error message and emits the state-and-effects
 * pair that the view model's state function builds from it.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.base.utils.validation.SingleAlphabetValidator
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.base.utils.validation.Validator

internal class ReferralStep1ErrorStateCollector<T : Set<Validator>>(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: RegistrationReferralStep1ViewModel,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // An alphabet violation takes precedence over any other failed check
        val uiText = if (value.contains(SingleAlphabetValidator)) {
            UiText(R.string.registration_step1_error_alphabet)
        } else {
            // Any set without SingleAlphabetValidator, including an empty set, gets the length
            // message.
            UiText(R.string.registration_step1_error_length)
        }
        // The view model builds the reducer and effects pair; this collector only picks which
        // message goes into SurnameError.
        val result = viewModel.state(SurnameError(uiText))
        collector.emit(result)
    }
}
