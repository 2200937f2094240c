package ru.garrorel.cc3.presentation.authorization.registration.new_user.step3

import kotlinx.coroutines.flow.FlowCollector

// Turns each policy-text click into the matching state/effect pair for the downstream collector.
class RegistrationNewStep3ViewModelTextPolicyCollector(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect?>>>,
    private val viewModel: RegistrationNewStep3ViewModel
) : FlowCollector<Intent.ClickTextPolicyIntent> {
    /**
     * The click carries nothing that is read, so every click emits the same pair built from one
     * TextPolicy effect object.
     */
    override suspend fun emit(value: Intent.ClickTextPolicyIntent) {
        collector.emit(viewModel.effect(NavigateToPolicyAction))
    }
}
