/*
 * Adapts an intent flow into a flow of name strings. Each collection collects the upstream through
 * LoseFocusNameTextCollector, which reads the name text from the view model at the moment each
 * intent arrives.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoseFocusNameTextFlow(
    private val upstream: Flow<Intent>,
    private val viewModel: RegistrationReferralStep1ViewModel,
) : Flow<String> {

    override suspend fun collect(
        collector: FlowCollector<String>,
    ) {
        upstream.collect(
            LoseFocusNameTextCollector(
                collector = collector,
                viewModel = viewModel
            )
        )
    }
}
