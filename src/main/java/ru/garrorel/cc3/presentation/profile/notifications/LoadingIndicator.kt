/*
 * Wires the loading builder for the notifications load. Its toggle callback becomes
 * LoadingToggleHandler and its error callback becomes ErrorHandler, both bound to the same view
 * model.
 */
package ru.garrorel.cc3.presentation.profile.notifications

import kotlin.Pair
import ru.garrorel.cc3.presentation.base.extensions.LoadingBuilder

internal class LoadingIndicator(
    private val model: NotificationsViewModel,
) : (LoadingBuilder<Pair<(State) -> State, List<(State) -> Effect>>>) -> Unit {

    override fun invoke(indicateLoading: LoadingBuilder<Pair<(State) -> State, List<(State) -> Effect>>>) {
        indicateLoading.toggle(LoadingToggleHandler(model))
        indicateLoading.error(ErrorHandler(model))
    }

}
