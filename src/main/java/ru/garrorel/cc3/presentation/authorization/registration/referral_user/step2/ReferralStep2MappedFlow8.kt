/*
 * Maps marketing-checkbox change intents into reducer-and-effects pairs. Each collect call wraps
 * the downstream collector in a ReferralStep2MappedFlow8Collector and subscribes upstream through
 * it.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReferralStep2MappedFlow8(
    private val upstream: Flow<Intent.ChangeCheckedMarketingIntent>,
    private val viewModel: RegistrationReferralStep2ViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {

    /**
     * This suspends until upstream completes or fails, and ends the same way.
     */
    override suspend fun collect(
        collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>
    ) = upstream.collect(
        ReferralStep2MappedFlow8Collector(collector,viewModel)
    )
}
