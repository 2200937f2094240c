/*
 * Stores the phone number carried by a text-change intent in the view model's _phoneNumber,
 * replacing any earlier value.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

internal class ChangePhoneNumberHandler(
    private val viewModel: ContactEditViewModel
) : suspend (Intent.ChangeTextPhoneNumberIntent) -> Unit {
    override suspend fun invoke(intent: Intent.ChangeTextPhoneNumberIntent) {
        viewModel._phoneNumber = intent.phoneNumber
    }
}
