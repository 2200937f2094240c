/*
 * Wraps RestartAppEffectFunction in the view model's effect result, which MarkAllAsReadHandler
 * uses for unauthorized errors.
 */
package ru.garrorel.cc3.presentation.profile.notifications

internal class RestartAppEffectProvider(private val model: NotificationsViewModel) :
    () -> Pair<(State) -> State, List<(State) -> Effect>> {

    override fun invoke(): Pair<(State) -> State, List<(State) -> Effect>> =
        model.effect(RestartAppEffectFunction)
}
