/*
 * Bridges a mask stream to the reducer-and-effect stream: each received mask is wrapped in a
 * CityErrorMaskReducer, turned into a pair by viewModel.state, and emitted downstream.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step2

import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.domain.base.entities.phone_number.PhoneNumberMask

class MaskMapCollector(
    private val downstream: FlowCollector<Pair<((State) -> State), List<(State) -> Effect>>>,
    private val viewModel: RegistrationNewStep2ViewModel
) : FlowCollector<PhoneNumberMask> {
    override suspend fun emit(value: PhoneNumberMask) {
        downstream.emit(
            viewModel.state(CityErrorMaskReducer(viewModel, value))
        )
    }
}
