/*
 * Wraps an upstream flow so that each phone number change intent it emits is collected as the
 * matching state change and effects pair.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PhoneNumberChangeMapFlow(
    private val upstream: Flow<*>,
    private val viewModel: RegistrationReferralStep1ViewModel
): Flow<Pair<StateChange, Effects>> {
    override suspend fun collect(collector: FlowCollector<Pair<StateChange, Effects>>) {
        upstream.collect(PhoneNumberChangeMapCollector(collector,viewModel))
    }
}
