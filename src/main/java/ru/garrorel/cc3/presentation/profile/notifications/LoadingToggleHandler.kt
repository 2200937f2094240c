/*
 * Turns a loading on-or-off signal into the view model's state result, which holds a
 * CoverLoadingState reducer.
 */
package ru.garrorel.cc3.presentation.profile.notifications

import kotlin.Pair

internal class LoadingToggleHandler(
    private val model: NotificationsViewModel,
) : (Boolean) -> Pair<(State) -> State, List<(State) -> Effect>> {

    override fun invoke(show: Boolean): Pair<(State) -> State, List<(State) -> Effect>> {
        return model.state(CoverLoadingState(show))
    }

}
