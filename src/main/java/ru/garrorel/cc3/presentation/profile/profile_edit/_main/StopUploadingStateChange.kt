/*
 * State transform that clears coverState, leaving all other fields unchanged.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

internal val stopUploadingStateChange: (State) -> State = { state ->
    state.copy(coverState = null)
}
