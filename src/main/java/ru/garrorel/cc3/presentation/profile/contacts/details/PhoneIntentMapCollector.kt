/*
 * Turns each phone click intent into one dial effect for the current contact's phone.
 */
package ru.garrorel.cc3.presentation.profile.contacts.details

import kotlinx.coroutines.flow.FlowCollector

class PhoneIntentMapCollector<T>(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val model : ContactDetailsViewModel
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val intent = value as Intent.ClickButtonPhoneIntent
        // A missing contact still emits, dialing an empty number.
        val phone = model._contact?.phone ?: ""
        downstream.emit(model.effect(DialPhoneEffect(phone)))
    }

}
