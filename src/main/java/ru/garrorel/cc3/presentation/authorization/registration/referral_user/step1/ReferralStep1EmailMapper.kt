/*
 * Forwards the email field text from the view model's current state for every intent it receives;
 * nothing is read from the intent itself.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import kotlinx.coroutines.flow.FlowCollector

class ReferralStep1EmailMapper(private val collector: FlowCollector<String>,
                               private val viewModel: RegistrationReferralStep1ViewModel): FlowCollector<Intent.LoseFocusEmailIntent> {
    override suspend fun emit(intent: Intent.LoseFocusEmailIntent) {
        collector.emit(viewModel.currentState.emailState.text)
    }
}
