/*
 * Adapts a flow of phone masks into a flow of reducer and effect pairs by collecting the source
 * through a PhoneMaskCollector.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step1

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.garrorel.cc3.domain.base.entities.phone_number.PhoneNumberMask

internal class PhoneMaskFlow(
    private val flow: Flow<PhoneNumberMask>,
    private val viewModel: RegistrationNewStep1ViewModel
) :
    Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        // Each collect call collects the source again with a new collector.
        flow.collect(
            PhoneMaskCollector(collector, viewModel)
        )
    }
}
