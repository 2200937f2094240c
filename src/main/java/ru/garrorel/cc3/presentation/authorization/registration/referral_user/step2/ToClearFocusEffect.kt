/*
 * Ignores the state and always returns the effect that clears input focus.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step2

internal object ToClearFocusEffect : (State) -> Effect {
    override fun invoke(state: State): Effect {
        return Effect.ClearFocusEffect
    }
}
