/*
 * Emits RestartAppEffect through the view model's effect helper when an update is unauthorized.
 */
package ru.garrorel.cc3.presentation.profile.subscriptions

import kotlin.Pair

internal class DialogRestartEffectProvider(
    private val viewModel: SubscriptionEmailViewModel
) : () -> Pair<(State) -> State, List<(State) -> Effect>> by {
    viewModel.effect(DialogRestartEffectSelector)
}
