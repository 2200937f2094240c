/*
 * Turns each Viber active-toggle intent into a state reducer and effect list by passing it,
 * wrapped with the view model, to viewModel.state.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import kotlinx.coroutines.flow.FlowCollector

class ProfileEditViewModelLambda18MapCollector<T>(internal val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>, internal val viewModel: ProfileEditViewModel) : FlowCollector<Intent.ChangeCheckedIsViberActiveIntent> {
    override suspend fun emit(value: Intent.ChangeCheckedIsViberActiveIntent) {
        // The emission is suspended until downstream finishes, so toggles are handled in arrival
        // order.
        collector.emit(viewModel.state(ProfileEditViewModelChangeIsViberActiveState(viewModel, value)))
    }
}
