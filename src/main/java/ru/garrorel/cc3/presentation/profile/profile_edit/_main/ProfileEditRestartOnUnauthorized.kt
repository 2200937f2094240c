/*
 * Takes no arguments and yields the restart-app effect pair from model.effect. The save handler
 * passes it to handleUnauthorizedError.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

internal class ProfileEditRestartOnUnauthorized(
    private val model: ProfileEditViewModel
) : () -> Pair<(State) -> State, List<(State) -> Effect>> {

    override fun invoke(): Pair<(State) -> State, List<(State) -> Effect>> {
        return model.effect(ProfileEditRestartApp)
    }
}
