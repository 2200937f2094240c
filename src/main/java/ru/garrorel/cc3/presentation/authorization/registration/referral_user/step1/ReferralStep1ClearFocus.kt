/*
 * Reducer output that always asks the screen to clear input focus.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

internal object ReferralStep1ClearFocus : (State) -> Effect {
    override fun invoke(oldState: State): Effect = Effect.ClearFocusEffect
}
