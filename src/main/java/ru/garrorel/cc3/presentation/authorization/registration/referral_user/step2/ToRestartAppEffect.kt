/*
 * Ignores the state and always returns the effect that restarts the app.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step2

internal object ToRestartAppEffect : (State) -> Effect {
    override fun invoke(state: State): Effect {
        return Effect.RestartAppEffect
    }
}
