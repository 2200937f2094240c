/*
 * Reducer that clears the cover state to null and keeps every other field.
 */
package ru.garrorel.cc3.presentation.profile.orders.details

internal object ClearCoverStateFunction : (State) -> State {
    override fun invoke(state: State): State =
        state.copy(coverState = null)
}
