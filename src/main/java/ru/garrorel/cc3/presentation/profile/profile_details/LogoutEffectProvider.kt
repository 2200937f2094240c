/*
 * Returns model.effect's pair carrying the restart-app effect; used as the unauthorized-error
 * handler.
 */
package ru.garrorel.cc3.presentation.profile.profile_details

class LogoutEffectProvider(
    private val model: ProfileDetailsViewModel,
) : () -> Pair<(State) -> State, List<(State) -> Effect>> {

    override fun invoke() = model.effect { Effect.RestartAppEffect }
}
