/*
 * Ignores the state and always returns the restart-app effect object declared under Intent.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

internal object ProfileEditRestartApp : (State) -> Effect {
    override fun invoke(state: State): Effect {
        return Intent.RestartAppEffect
    }
}
