/*
 * Stores the intent's phone number in the view model's _phoneNumber field without touching the
 * state, and never suspends.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

class SetPhoneNumberAction(
    private val viewModel: RegistrationNewStep1ViewModel
) {
    suspend operator fun invoke(intent: Intent.ChangeTextPhoneNumberIntent) {
        viewModel._phoneNumber = intent.phoneNumber
    }
}
