/*
 * Wraps an upstream flow so that every element it emits comes out as the e-mail error state change
 * and effects pair.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EmailMapFlow(
    private val upstream: Flow<*>,
    private val viewModel: RegistrationReferralStep1ViewModel
): Flow<Pair<StateChange, Effects>> {
    override suspend fun collect(collector: FlowCollector<Pair<StateChange, Effects>>) {
        // Each collect call subscribes to upstream again.
        upstream.collect(EmailMapCollector(collector,viewModel))
    }
}
