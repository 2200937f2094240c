/*
 * Shows the Loading cover when the flag is true and sets the cover to null when it is false.
 */
package ru.garrorel.cc3.presentation.profile.contacts.labels

class CoverStateLoadingToggle(private val loading: Boolean) : (State) -> State {
    override fun invoke(state: State) = state.copy(
        coverState = if (loading) State.CoverState.Loading else null
    )
}
