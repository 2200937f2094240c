/*
 * Only saves the intent's phone number into the view model's _phoneNumber; no State or effect is
 * produced here.
 */
package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

internal class ReferralStep1PhoneNumberHandler(
    private val viewModel: RegistrationReferralStep1ViewModel
) {
    suspend operator fun invoke(
        intent: Intent.ChangeTextPhoneNumberIntent
    ) {
        viewModel._phoneNumber = intent.phoneNumber
    }
}
