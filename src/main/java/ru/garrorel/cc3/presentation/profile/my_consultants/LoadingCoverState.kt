/*
 * Reducer that shows the loading cover while loading and sets the cover to null otherwise, which
 * also clears any error cover.
 */
package ru.garrorel.cc3.presentation.profile.my_consultants

internal class LoadingCoverState(
    private val isLoading: Boolean
) : (State) -> State {

    override fun invoke(state: State) = state.copy(
        coverState = if (isLoading) State.CoverState.Loading else null
    )
}
