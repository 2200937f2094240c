/*
 * Turns lose-focus intents for the password field into a flow of strings by wrapping the
 * downstream collector. It stays idle until collected.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Invoked on the [Intent.LoseFocusPasswordIntent] action.
 */
internal class RegistrationReferralStep2ViewModelLambda05Map1(
    private val upstream: Flow<Intent.LoseFocusPasswordIntent>,
    private val viewModel: RegistrationReferralStep2ViewModel,
) : Flow<String> {
    override suspend fun collect(
        collector: FlowCollector<String>,
    ) {
        // Every collect subscribes to upstream anew with a fresh collector.
        upstream.collect(RegistrationReferralStep2ViewModelLambda05Map1Collector(collector, viewModel))
    }
}
