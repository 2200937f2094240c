/*
 * Stores the entered phone number in the view model's field, producing no state change or effect.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step2

class PhoneNumberTextHandler(
    private val viewModel: RegistrationNewStep2ViewModel
) : suspend (Intent.ChangePhoneNumberTextIntent) -> Unit {
    override suspend fun invoke(intent: Intent.ChangePhoneNumberTextIntent) {
        viewModel._phoneNumber = intent.phoneNumber
    }
}
