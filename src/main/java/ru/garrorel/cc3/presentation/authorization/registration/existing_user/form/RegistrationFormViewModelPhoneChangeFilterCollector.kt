/*
 * Forwards a phone intent only when its number differs from the phone text in the current state.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import kotlinx.coroutines.flow.FlowCollector

class RegistrationFormViewModelPhoneChangeFilterCollector<T>(
    private val collector: FlowCollector<T>,
    private val viewModel: RegistrationFormViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val intent = value as Intent.ChangeTextPhoneNumberIntent
        // For example, state "123" with intent "123" is dropped, while intent "1234" passes.
        if (viewModel.currentState.phoneNumberState.text != intent.phoneNumber.number) {
            collector.emit(value)
        }
    }
}
