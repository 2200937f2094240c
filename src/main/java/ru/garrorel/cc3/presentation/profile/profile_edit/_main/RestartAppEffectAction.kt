/*
 * Builds the effect pair that asks the app to restart, as a no-argument function value.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

internal class RestartAppEffectAction(
    private val model: ProfileEditViewModel,
) : () -> Pair<(State) -> State, List<(State) -> Effect>> {
    override operator fun invoke(): Pair<(State) -> State, List<(State) -> Effect>> =
        model.effect { Intent.RestartAppEffect }
}
