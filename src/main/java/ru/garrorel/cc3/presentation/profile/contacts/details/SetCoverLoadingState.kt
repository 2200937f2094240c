/*
 * A true flag sets the cover state to Loading, and a false flag clears it to null.
 */
package ru.garrorel.cc3.presentation.profile.contacts.details

class SetCoverLoadingState(
    private val loading: Boolean
) : (State) -> State {
    override fun invoke(p1: State) = p1.copy(coverState = if (loading) {
        State.CoverState.Loading
    } else null)
}
