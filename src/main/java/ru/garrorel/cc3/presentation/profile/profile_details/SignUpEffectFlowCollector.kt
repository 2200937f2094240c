/*
 * Emits, for every sign-up click, the pair viewModel.effect builds around
 * NavigateToRegistrationEffect; the intent's contents are ignored, so repeated clicks yield
 * repeated effects.
 */
package ru.garrorel.cc3.presentation.profile.profile_details

import kotlinx.coroutines.flow.FlowCollector

class SignUpEffectFlowCollector(
    val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    val viewModel: ProfileDetailsViewModel
) : FlowCollector<Intent.ClickButtonSignUpIntent> {

    override suspend fun emit(value: Intent.ClickButtonSignUpIntent) {
        return downstream.emit(viewModel.effect {
            Effect.NavigateToRegistrationEffect
        })
    }
}
