/*
 * Ignores the state and always returns the effect that opens the policy.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step2

internal object ToNavigateToPolicyEffect : (State) -> Effect {
    override fun invoke(state: State): Effect {
        return Effect.NavigateToPolicyEffect
    }
}
