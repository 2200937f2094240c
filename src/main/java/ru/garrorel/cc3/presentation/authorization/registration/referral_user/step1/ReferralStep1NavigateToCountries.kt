/*
 * Emits navigation to the country list without reading the current state.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

internal object ReferralStep1NavigateToCountries : (State) -> Effect {
    override fun invoke(oldState: State): Effect = Effect.NavigateToCountriesEffect
}
