/*
 * Turns each phone number mask from the source into a state/effect pair through PhoneMaskUpdate
 * and emits it downstream in arrival order.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import kotlinx.coroutines.flow.FlowCollector

import ru.garrorel.cc3.domain.base.entities.phone_number.PhoneNumberMask

class PhoneMaskCollector(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: RegistrationFormViewModel
) : FlowCollector<PhoneNumberMask> {

    override suspend fun emit(value: PhoneNumberMask) {
        val mask = value
        // There is one emission per mask, with nothing buffered or dropped here.
        val newState = viewModel.state(
            PhoneMaskUpdate(viewModel, mask),
        )
        downstream.emit(newState)
    }
}
