/*
 * Turns a flow of name strings into reducer-and-effectors pairs by collecting the upstream through
 * NameTextStateCollector. Nothing reaches the upstream until this flow itself is collected.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NameTextStateFlow(
    private val upstream: Flow<String>,
    private val viewModel: RegistrationReferralStep1ViewModel,
) : Flow<Pair<Reducer, List<Effector>>> {
    override suspend fun collect(
        collector: FlowCollector<Pair<Reducer, List<Effector>>>
    ) {
        upstream.collect(
            NameTextStateCollector(
                collector = collector,
                viewModel = viewModel
            )
        )
    }
}
