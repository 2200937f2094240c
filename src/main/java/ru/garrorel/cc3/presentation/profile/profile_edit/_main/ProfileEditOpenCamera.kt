/*
 * Ignores the state and asks for the camera with a name made of cc_avatar_ and the current
 * millisecond clock, so calls a millisecond or more apart get different names.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

internal object ProfileEditOpenCamera : (State) -> Effect {
    override fun invoke(state: State): Effect {
        return Effect.OpenCameraEffect("cc_avatar_${System.currentTimeMillis()}")
    }
}
