/*
 * Maps a failure to the state-update pair from the view model that swaps the cover for an error
 * cover.
 */
package ru.garrorel.cc3.presentation.support._main

internal class LoadingErrorAction(
    private val model: SupportViewModel
) : (Throwable) -> Pair<(State) -> State, List<(State) -> Effect>> {
    override fun invoke(
        it: Throwable
    ): Pair<(State) -> State, List<(State) -> Effect>> =
        model.state(ErrorCoverStateUpdate(it))
}
