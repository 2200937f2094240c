/*
 * Adapts a stream of failed-validator sets into view-model updates by wrapping each downstream
 * collector in ReferralStep1ErrorStateCollector, so every emitted set becomes one surname-error
 * pair.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.presentation.base.utils.validation.Validator

internal class ReferralStep1ErrorStateFlow(
    private val upstream: Flow<Set<Validator>>,
    private val viewModel: RegistrationReferralStep1ViewModel,
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {

    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        upstream.collect(ReferralStep1ErrorStateCollector(collector, viewModel))
    }
}
