/*
 * Wraps a flow of lose-focus intents so that each collect passes its elements through the validity
 * filter, which reads the model's phone number as each element arrives.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoseFocusPhoneNumberFilterFlow(
    private val flow: Flow<Intent.LoseFocusPhoneNumberIntent>,
    private val model: ContactEditViewModel
) : Flow<Intent.LoseFocusPhoneNumberIntent> {

    override suspend fun collect(collector: FlowCollector<Intent.LoseFocusPhoneNumberIntent>) {
        flow.collect(LoseFocusPhoneNumberFilterCollector(collector, model))
    }

}
