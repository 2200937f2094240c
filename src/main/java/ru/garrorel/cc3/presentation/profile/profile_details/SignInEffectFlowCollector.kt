/*
 * Emits, for every sign-in click, the pair viewModel.effect builds around NavigateToLoginEffect;
 * the intent's contents are ignored, so repeated clicks yield repeated effects.
 */
package ru.garrorel.cc3.presentation.profile.profile_details

import kotlinx.coroutines.flow.FlowCollector

class SignInEffectFlowCollector(
    val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    val viewModel: ProfileDetailsViewModel
) : FlowCollector<Intent.ClickButtonSignInIntent> {

    override suspend fun emit(value: Intent.ClickButtonSignInIntent) {
        return downstream.emit(viewModel.effect {
            Effect.NavigateToLoginEffect
        })
    }
}
