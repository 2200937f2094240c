/*
 * Maps each loading toggle to a state-only result that shows the loading cover when true and
 * clears the cover when false.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit.communication_languages

import kotlin.Pair

internal class ToggleLoadingStateFn(
    private val model: CommunicationLanguagesViewModel
) : (Boolean) -> Pair<(State) -> State, List<(State) -> Effect>> {
    override fun invoke(isLoading: Boolean) =
        model.state(CoverLoadingState(isLoading))
}
