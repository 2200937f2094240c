/*
 * Passes on only those phone number change intents whose number differs from the phone field text
 * in the view model's current state.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PhoneNumberChangeFilterFlow(
    private val upstream: Flow<*>,
    private val viewModel: RegistrationReferralStep1ViewModel
): Flow<Intent.ChangeTextPhoneNumberIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.ChangeTextPhoneNumberIntent>) {
        // The state is read when each element arrives.
        upstream.collect(EmailFilterCollector(collector,viewModel))
    }
}
