/*
 * Turns a load failure into the reducer-and-effects pair from the view model's state helper,
 * carrying only CoverErrorState.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit.communication_languages

import kotlin.Pair

internal class ErrorToStateFn(
    private val model: CommunicationLanguagesViewModel
) : (Throwable) -> Pair<(State) -> State, List<(State) -> Effect>> {
    override fun invoke(throwable: Throwable) =
        model.state(CoverErrorState(throwable))
}
