/*
 * Turns each lose-focus email intent into the email text currently held in the view model's state,
 * by collecting the upstream through a mapper.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReferralStep1EmailFlow(private val upstream: Flow<Intent.LoseFocusEmailIntent>,
                            private val viewModel: RegistrationReferralStep1ViewModel): Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(ReferralStep1EmailMapper(collector, viewModel))
    }
}
