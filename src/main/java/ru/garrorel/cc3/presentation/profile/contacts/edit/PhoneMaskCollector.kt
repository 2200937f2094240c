/*
 * Casts each emitted value to PhoneNumberMask, wraps it in a PhoneMaskStateUpdate, and emits the
 * pair built by viewModel.state downstream. A value that is not a mask throws ClassCastException.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.domain.base.entities.phone_number.PhoneNumberMask

class PhoneMaskCollector<T>(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: ContactEditViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val phoneNumberMask = value as PhoneNumberMask
        downstream.emit(viewModel.state(PhoneMaskStateUpdate(viewModel, phoneNumberMask)))
    }
}
