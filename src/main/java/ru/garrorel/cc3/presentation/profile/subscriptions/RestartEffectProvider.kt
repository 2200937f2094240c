/*
 * Emits RestartAppEffect via the view model's effect helper when loading subscriptions is
 * unauthorized.
 */
package ru.garrorel.cc3.presentation.profile.subscriptions

import kotlin.Pair

internal class RestartEffectProvider(
    private val viewModel: SubscriptionEmailViewModel
) : () -> Pair<(State) -> State, List<(State) -> Effect>> by {
    viewModel.effect(RestartEffectSelector)
}
