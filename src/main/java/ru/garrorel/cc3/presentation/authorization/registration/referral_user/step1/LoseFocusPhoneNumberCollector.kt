/*
 * When the phone number field loses focus, emits the view model's state pair carrying the phone
 * number error string resource.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.presentation.resources.R

class LoseFocusPhoneNumberCollector(
    private val collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>,
    private val viewModel: RegistrationReferralStep1ViewModel,
): FlowCollector<Intent> {
    override suspend fun emit(value: Intent) {
        value as Intent.LoseFocusPhoneNumberIntent

        // This is an Android string resource id, not resolved text.
        val errorText = R.string.registration_step1_error_phone_number

        collector.emit(
            viewModel.state(ReferralStep1PhoneNumberError(errorText))
        )
    }
}
