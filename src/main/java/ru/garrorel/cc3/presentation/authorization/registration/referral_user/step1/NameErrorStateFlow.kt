/*
 * Wraps a flow of validator sets so that collecting it collects the upstream through
 * NameErrorStateCollector. The result is one reducer-and-effectors pair for each set that arrives.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NameErrorStateFlow(
    private val upstream: Flow<Set<Any>>,
    private val viewModel: RegistrationReferralStep1ViewModel,
) : Flow<Pair<Reducer, List<Effector>>> {

    override suspend fun collect(
        collector: FlowCollector<Pair<Reducer, List<Effector>>>,
    ) {
        upstream.collect(
            NameErrorStateCollector(
                collector = collector,
                viewModel = viewModel
            )
        )
    }
}
