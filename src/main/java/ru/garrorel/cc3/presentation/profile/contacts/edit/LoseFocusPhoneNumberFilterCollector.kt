/*
 * Lets a lose-focus intent through only when the model's phone number is null or not valid, so a
 * valid number suppresses the intent.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

import kotlinx.coroutines.flow.FlowCollector

class LoseFocusPhoneNumberFilterCollector<T>(
    private val collector: FlowCollector<T>,
    private val model: ContactEditViewModel
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val intent = value as Intent.LoseFocusPhoneNumberIntent

        if (model._phoneNumber?.isValid != true) {
            collector.emit(value)
        }
    }

}
