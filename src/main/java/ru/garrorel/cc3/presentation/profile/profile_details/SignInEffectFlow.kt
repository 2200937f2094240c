/*
 * Maps each sign-in click from source to one downstream pair for login navigation, via
 * SignInEffectFlowCollector; collection ends when source completes.
 */
package ru.garrorel.cc3.presentation.profile.profile_details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SignInEffectFlow(
    private val source: Flow<Intent.ClickButtonSignInIntent>,
    private val viewModel: ProfileDetailsViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {

    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        source.collect(
            SignInEffectFlowCollector(downstream = collector, viewModel = viewModel)
        )
    }
}
