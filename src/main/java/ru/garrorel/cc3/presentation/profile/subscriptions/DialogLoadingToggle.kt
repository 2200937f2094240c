/*
 * Turns each loading flag from the update builder into a DialogLoadingCoverReducer state pair.
 */
package ru.garrorel.cc3.presentation.profile.subscriptions

import kotlin.Pair

internal class DialogLoadingToggle(
    private val viewModel: SubscriptionEmailViewModel
) : (Boolean) -> Pair<(State) -> State, List<(State) -> Effect>> by {
    viewModel.state(DialogLoadingCoverReducer(it))
}
