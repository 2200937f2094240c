/*
 * Writes the intent's phone number into the view model's _phoneNumber field and leaves the form
 * state untouched.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

class PhoneNumberChangeHandler(private val model: RegistrationFormViewModel) {

    suspend operator fun invoke(intent: Intent.ChangeTextPhoneNumberIntent) {
        model._phoneNumber = intent.phoneNumber
    }
}
