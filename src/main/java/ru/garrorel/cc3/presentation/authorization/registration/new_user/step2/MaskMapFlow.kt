/*
 * Cold flow that maps phone masks into reducer-and-effect pairs; each collect call starts its own
 * upstream collection through a new MaskMapCollector, so nothing runs until collected.
 */
package ru.garrorel.cc3.presentation.authorization.registration.new_user.step2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.domain.base.entities.phone_number.PhoneNumberMask

class MaskMapFlow(
    private val upstream: Flow<PhoneNumberMask>,
    private val viewModel: RegistrationNewStep2ViewModel
) : Flow<Pair<((State) -> State), List<(State) -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<((State) -> State), List<(State) -> Effect>>>) {
        upstream.collect(MaskMapCollector(collector, viewModel))
    }
}
