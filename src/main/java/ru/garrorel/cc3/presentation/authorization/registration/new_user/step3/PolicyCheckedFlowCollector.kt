package ru.garrorel.cc3.presentation.authorization.registration.new_user.step3

import kotlinx.coroutines.flow.FlowCollector

// Turns every policy checkbox intent into a state update and passes it downstream.
class PolicyCheckedFlowCollector(
    private val collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>,
    private val viewModel: RegistrationNewStep3ViewModel,
) : FlowCollector<Intent.ChangeCheckedPolicyIntent> {
    /**
     * Each incoming intent emits exactly one pair downstream, built by viewModel.state from the
     * checkedPolicyReducer for this view model.
     */
    override suspend fun emit(value: Intent.ChangeCheckedPolicyIntent) = collector.emit(
        viewModel.state(
            UpdatePolicyCheckedAction(
                viewModel = viewModel,
            )
        )
    )
}
