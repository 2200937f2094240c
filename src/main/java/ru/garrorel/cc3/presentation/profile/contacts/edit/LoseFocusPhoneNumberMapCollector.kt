/*
 * Maps each lose-focus intent to the model's state-update pair, built from the phone-number error
 * string resource, and emits that pair downstream.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.presentation.resources.R

class LoseFocusPhoneNumberMapCollector<T>(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val model: ContactEditViewModel
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The cast throws ClassCastException for any element of another type.
        val intent = value as Intent.LoseFocusPhoneNumberIntent

        val pair = model.state(PhoneNumberErrorStateUpdate(R.string.contact_edit_error_phone_number))
        collector.emit(pair)
    }

}
