/*
 * A cold flow that maps Viber text intents into reducer and effect pairs, and does nothing until
 * collect is called.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProfileEditViewModelLambda15MapFlow(internal val flow: Flow<Intent.ChangeTextViberIntent>, internal val viewModel: ProfileEditViewModel) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    /**
     * Each collect call subscribes upstream again with a new mapping collector, and upstream
     * errors or completion pass through unchanged.
     */
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) { flow.collect(ProfileEditViewModelLambda15MapCollector<Intent.ChangeTextViberIntent>(collector, viewModel)) }
}
