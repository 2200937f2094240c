/*
 * Turns a loading flag into a state reducer: true shows the loading cover, false removes any
 * cover.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.add_recipient

internal data class CoverLoadingState(private val loading: Boolean) : (State) -> State {

    override fun invoke(state: State): State {
        return state.copy(
            coverState = if (loading) State.CoverState.Loading else null
        )
    }
}
