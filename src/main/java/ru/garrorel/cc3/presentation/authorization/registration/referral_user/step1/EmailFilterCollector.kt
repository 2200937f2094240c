package ru.garrorel.cc3.presentation.authorization.registration.referral_user.step1

import kotlinx.coroutines.flow.FlowCollector

// Passes a phone number change on only when it differs from the current text
class EmailFilterCollector<T>(
    private val downstream: FlowCollector<Intent.ChangeTextPhoneNumberIntent>,
    private val viewModel: RegistrationReferralStep1ViewModel
): FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Elements of any other type throw ClassCastException.
        value as Intent.ChangeTextPhoneNumberIntent
        // State is read at each emit, so re-sending the text already shown is dropped.
        if (viewModel.currentState.phoneNumberState.text != value.phoneNumber.number){
            downstream.emit(value)
        }
    }
}
