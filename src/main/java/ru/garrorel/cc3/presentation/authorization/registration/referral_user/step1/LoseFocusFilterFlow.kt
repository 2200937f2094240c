/*
 * Wraps an upstream flow of focus-loss intents and lets one through only while the view model
 * holds no valid phone number.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoseFocusFilterFlow(
    private val upstream: Flow<*>,
    private val viewModel: RegistrationReferralStep1ViewModel
): Flow<Intent.LoseFocusPhoneNumberIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.LoseFocusPhoneNumberIntent>) {
        // Each collect call gets its own filtering collector.
        upstream.collect(LoseFocusFilterCollector(collector,viewModel))
    }
}
