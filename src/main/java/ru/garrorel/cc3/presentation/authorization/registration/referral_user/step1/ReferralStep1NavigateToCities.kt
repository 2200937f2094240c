/*
 * Emits navigation to the city list for the view model's current _countryId; the state passed in
 * is not read.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

internal class ReferralStep1NavigateToCities(
    private val viewModel: RegistrationReferralStep1ViewModel
) : (State) -> Effect {
    override fun invoke(oldState: State): Effect = Effect.NavigateToCitiesEffect(
        countryId = viewModel._countryId
    )
}
