/*
 * Turns each incoming Viber text intent into a state reducer and effect list by passing it,
 * wrapped with the view model, to viewModel.state.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import kotlinx.coroutines.flow.FlowCollector

class ProfileEditViewModelLambda15MapCollector<T>(internal val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>, internal val viewModel: ProfileEditViewModel) : FlowCollector<Intent.ChangeTextViberIntent> {
    override suspend fun emit(value: Intent.ChangeTextViberIntent) {
        // The emission is suspended until downstream finishes, so intents are handled strictly one
        // at a time.
        collector.emit(viewModel.state(ProfileEditViewModelChangeViberState(viewModel, value)))
    }
}
