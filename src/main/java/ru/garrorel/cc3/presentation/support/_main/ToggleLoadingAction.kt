/*
 * Maps a loading flag to the view model's state pair that shows or clears the loading cover.
 */
package ru.garrorel.cc3.presentation.support._main

import kotlin.Pair

internal class ToggleLoadingAction(
    private val model: SupportViewModel
) : (Boolean) -> Pair<(State) -> State, List<(State) -> Effect>> {
    override fun invoke(loading: Boolean): Pair<(State) -> State, List<(State) -> Effect>> =
        model.state(LoadingCoverStateUpdate(loading))
}
