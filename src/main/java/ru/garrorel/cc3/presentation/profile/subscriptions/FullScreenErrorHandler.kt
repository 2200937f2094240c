/*
 * Turns a failed subscriptions load into a FullScreenErrorReducer state pair for the view model.
 */
package ru.garrorel.cc3.presentation.profile.subscriptions

import kotlin.Pair

internal class FullScreenErrorHandler(
    private val viewModel: SubscriptionEmailViewModel
) : (Throwable) -> Pair<(State) -> State, List<(State) -> Effect>> by {
    viewModel.state(FullScreenErrorReducer(it))
}
