/*
 * State reducer that sets the cover state to Loading when loading, and otherwise clears it to
 * null.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

internal class CoverLoadingStateUpdate(
    private val isLoading: Boolean,
) : (State) -> State {

    override fun invoke(state: State): State {
        return state.copy(coverState = if (isLoading) State.CoverState.Loading else null)
    }
}
