/*
 * Returns the back-navigation effect whatever the current state holds.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step2

internal object ToNavigateBackEffect : (State) -> Effect {
    override fun invoke(state: State): Effect {
        return Effect.NavigateBackEffect
    }
}
