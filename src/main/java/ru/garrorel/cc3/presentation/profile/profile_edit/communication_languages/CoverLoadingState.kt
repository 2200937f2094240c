/*
 * Reducer that shows the loading cover while loading and clears any cover otherwise.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit.communication_languages

internal class CoverLoadingState(private val isLoading: Boolean) : (State) -> State {
    override fun invoke(state: State) = state.copy(coverState = if (isLoading) State.CoverState.Loading else null)
}
