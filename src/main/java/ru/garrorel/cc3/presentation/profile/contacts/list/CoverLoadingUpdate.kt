/*
 * Reducer that shows the Loading cover when loading is true and clears the cover otherwise.
 */
package ru.garrorel.cc3.presentation.profile.contacts.list

internal class CoverLoadingUpdate(
    private val loading: Boolean,
) : (State) -> State {
    override fun invoke(state: State): State =
        state.copy(coverState = if (loading) State.CoverState.Loading else null)
}
