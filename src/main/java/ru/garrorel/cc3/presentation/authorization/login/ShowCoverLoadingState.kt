/*
 * Reducer showing the loading cover; ShowErrorDialogState resets coverState to null.
 */
package ru.garrorel.cc3.presentation.authorization.login

internal object ShowCoverLoadingState : (State) -> State {
    override fun invoke(state: State): State = state.copy(
        coverState = State.CoverState.Loading,
    )
}
