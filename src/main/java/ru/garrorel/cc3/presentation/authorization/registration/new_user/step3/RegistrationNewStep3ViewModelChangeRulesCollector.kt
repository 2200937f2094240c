package ru.garrorel.cc3.presentation.authorization.registration.new_user.step3

import kotlinx.coroutines.flow.FlowCollector

// Turns each rules-checkbox intent into the matching state/effect pair for the downstream collector.
class RegistrationNewStep3ViewModelChangeRulesCollector(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect?>>>,
    private val viewModel: RegistrationNewStep3ViewModel
) : FlowCollector<Intent.ChangeCheckedRulesIntent> {
    /**
     * The intent's fields are never read, so every checkbox intent emits the same pair built from
     * one ChangeRules effect object.
     */
    override suspend fun emit(value: Intent.ChangeCheckedRulesIntent) {
        collector.emit(viewModel.state(ToggleRulesCheckedReducer(viewModel)))
    }
}
