/*
 * Ignores the state and always returns the effect that opens the rules.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step2

internal object ToNavigateToRulesEffect : (State) -> Effect {
    override fun invoke(state: State): Effect {
        return Effect.NavigateToRulesEffect
    }
}
