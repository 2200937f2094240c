/*
 * Reducer that shows the loading cover while loading and clears the cover otherwise.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

class LoadingToggleState(
    private val isLoading: Boolean
) : (State) -> State {

    override fun invoke(prevState: State): State {
        val loading = State.CoverState.Loading
        // Passing false sets the cover to null, which also removes an error cover if one was
        // shown.
        return prevState.copy(coverState = if (isLoading) loading else null)
    }
}
