/*
 * Wraps each phone mask from upstream in a PhoneMaskStateReducer, passes it through
 * viewModel.state and emits the resulting pair downstream.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import kotlinx.coroutines.flow.FlowCollector

import ru.garrorel.cc3.domain.base.entities.phone_number.PhoneNumberMask

internal class PhoneMaskCollector(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: RegistrationNewStep1ViewModel
) : FlowCollector<PhoneNumberMask> {
    override suspend fun emit(phoneMask: PhoneNumberMask) {
        // Emits once per received mask, in arrival order.
        collector.emit(
            viewModel.state(
                PhoneMaskStateReducer(viewModel, phoneMask)
            )
        )
    }
}
