package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import kotlinx.coroutines.flow.FlowCollector

import ru.garrorel.cc3.presentation.base.composables.simple.textfields.PhoneNumber

internal class PhoneNumberFilterCollector<T>(
    private val downstream: FlowCollector<T>,
    private val viewModel: RegistrationFormViewModel
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val phoneNumber: PhoneNumber? = viewModel._phoneNumber
        // A null number counts as invalid, and it is re-read on each emit, so edits made between
        // intents take effect.
        val isValid = phoneNumber?.isValid ?: false

        // Passes the intent on only when the phone number is missing or invalid
        if (!isValid) downstream.emit(value)
    }
}
