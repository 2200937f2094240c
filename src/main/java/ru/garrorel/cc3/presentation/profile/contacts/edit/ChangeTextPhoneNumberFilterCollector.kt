/*
 * Drops phone-number text intents whose number equals the text already in the model's current
 * phone number state, so repeating identical input emits nothing.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

import kotlinx.coroutines.flow.FlowCollector

class ChangeTextPhoneNumberFilterCollector<T>(
    private val collector: FlowCollector<T>,
    private val model: ContactEditViewModel
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The cast throws ClassCastException for any element of another type.
        val intent = value as Intent.ChangeTextPhoneNumberIntent

        if (model.currentState.phoneNumberState.text != intent.phoneNumber.number) {
            collector.emit(value)
        }
    }

}
