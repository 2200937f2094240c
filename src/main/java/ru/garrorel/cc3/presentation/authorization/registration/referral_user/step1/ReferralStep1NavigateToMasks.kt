/*
 * Emits navigation to the phone mask list without reading the state.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

internal object ReferralStep1NavigateToMasks : (State) -> Effect {
    override fun invoke(oldState: State): Effect = Effect.NavigateToPhoneNumberMasksEffect
}
