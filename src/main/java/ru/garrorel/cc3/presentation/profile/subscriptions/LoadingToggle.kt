/*
 * Maps each loading flag from the fetch builder to a LoadingCoverReducer state pair.
 */
package ru.garrorel.cc3.presentation.profile.subscriptions

import kotlin.Pair

internal class LoadingToggle(
    private val viewModel: SubscriptionEmailViewModel
) : (Boolean) -> Pair<(State) -> State, List<(State) -> Effect>> by {
    viewModel.state(LoadingCoverReducer(it))
}
