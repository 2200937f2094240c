/*
 * Each upstream value is cast to a phone click, the contact with that id is looked up, and the
 * view model's dial-phone effect pair is emitted downstream.
 */
package ru.garrorel.cc3.presentation.profile.contacts.list

import kotlinx.coroutines.flow.FlowCollector

class PhoneClickCollector<T>(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: ContactListViewModel,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val intent = value as Intent.ClickButtonPhoneIntent
        // first throws NoSuchElementException when no loaded contact has the clicked id.
        val contact = viewModel._contacts.first { it.id == intent.id }
        downstream.emit(viewModel.effect(DialPhoneLambda(contact)))
    }
}
