/*
 * Cold flow that maps each policy-text click intent to one navigate-to-policy effect pair by
 * collecting the upstream through a TextPolicyCollector.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RegistrationNewStep3ViewModelTextPolicyFlow(
    private val upstream: Flow<Intent.ClickTextPolicyIntent>,
    private val viewModel: RegistrationNewStep3ViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect?>>> {
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect?>>>) {
        upstream.collect(RegistrationNewStep3ViewModelTextPolicyCollector(collector, viewModel))
    }
}
