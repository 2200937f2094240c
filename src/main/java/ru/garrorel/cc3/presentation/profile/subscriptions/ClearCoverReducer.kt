/*
 * Clears coverState, removing any loading cover or error dialog.
 */
package ru.garrorel.cc3.presentation.profile.subscriptions

internal val ClearCoverReducer: (State) -> State = {
    it.copy(coverState = null)
}
