/*
 * Wraps a flow of phone-number text intents so that each collect routes its elements through the
 * filtering collector, which checks the model's state as each element arrives.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChangeTextPhoneNumberFilterFlow(
    private val flow: Flow<Intent.ChangeTextPhoneNumberIntent>,
    private val model: ContactEditViewModel
) : Flow<Intent.ChangeTextPhoneNumberIntent> {

    override suspend fun collect(collector: FlowCollector<Intent.ChangeTextPhoneNumberIntent>) {
        flow.collect(ChangeTextPhoneNumberFilterCollector(collector, model))
    }

}
