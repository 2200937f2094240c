package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import kotlinx.coroutines.flow.FlowCollector

class LoseFocusPhoneNumberFilterCollector<T>(
    private val downstream: FlowCollector<Intent.LoseFocusPhoneNumberIntent>,
    private val viewModel: RegistrationNewStep1ViewModel,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Throws ClassCastException on any other value, so the upstream must emit only
        // LoseFocusPhoneNumberIntent.
        value as Intent.LoseFocusPhoneNumberIntent

        // Passes the intent on only while the phone number is missing or invalid
        if (viewModel._phoneNumber?.isValid != true) downstream.emit(value)
    }
}
