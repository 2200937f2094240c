/*
 * Supplies the view model's effect result for RestartAppEffectMapper; the first-bind load passes
 * it to onUnauthorized.
 */
package ru.garrorel.cc3.presentation.profile.notifications

import kotlin.Pair

internal class RestartAppEffectProvider(
    private val model: NotificationsViewModel,
) : () -> Pair<(State) -> State, List<(State) -> Effect>> {

    override fun invoke(): Pair<(State) -> State, List<(State) -> Effect>> {
        return model.effect(RestartAppEffectMapper)
    }
}
