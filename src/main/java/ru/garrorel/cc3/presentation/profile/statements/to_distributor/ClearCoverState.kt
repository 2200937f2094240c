/*
 * Reducer that hides the loading cover by setting coverState to null.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_distributor

internal object ClearCoverState : (State) -> State {
    override fun invoke(state: State): State = state.copy(coverState = null)
}
