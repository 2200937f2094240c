/*
 * Effect used with the gender selection, asking the screen to clear focus.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

internal object ReferralStep1GendersClearFocus : (State) -> Effect {
    override fun invoke(oldState: State): Effect = Effect.ClearFocusEffect
}
