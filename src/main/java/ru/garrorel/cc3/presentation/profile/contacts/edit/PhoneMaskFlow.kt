/*
 * Adapts a Flow<PhoneNumberMask> into the state-and-effects pair flow. It does this by collecting
 * the source through a PhoneMaskCollector bound to the same view model.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.domain.base.entities.phone_number.PhoneNumberMask

class PhoneMaskFlow(
    private val source: Flow<PhoneNumberMask>,
    private val viewModel: ContactEditViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        source.collect(PhoneMaskCollector(collector, viewModel))
    }
}
