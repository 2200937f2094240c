/*
 * Maps each set of failed name validators to an error message. It passes that message through
 * viewModel.state as NameError and emits the resulting reducer and effectors.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.base.utils.validation.SingleAlphabetValidator
import ru.garrorel.cc3.presentation.resources.R

internal class NameErrorStateCollector<T>(
    private val collector: FlowCollector<Pair<Reducer, List<Effector>>>,
    private val viewModel: RegistrationReferralStep1ViewModel,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        value as Set<Any>
        // The alphabet error takes priority. A set that holds SingleAlphabetValidator yields the
        // alphabet message, and any other set, including an empty one, yields the length message.
        val error = when {
            value.contains(SingleAlphabetValidator) -> UiText(
                id = R.string.registration_step1_error_alphabet
            )
            else ->UiText(
                id = R.string.registration_step1_error_length
            )
        }

        collector.emit(
            viewModel.state(NameError(error = error))
        )
    }
}
