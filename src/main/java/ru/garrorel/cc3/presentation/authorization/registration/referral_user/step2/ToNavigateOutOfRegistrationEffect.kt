/*
 * Ignores the state and always returns the effect that leaves the registration flow.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step2

internal object ToNavigateOutOfRegistrationEffect : (State) -> Effect {
    override fun invoke(state: State): Effect {
        return Effect.NavigateOutOfRegistrationEffect
    }
}
