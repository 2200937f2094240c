/*
 * Adapts a flow of phone masks into a flow of state/effect pairs: collecting it collects the
 * source through a PhoneMaskMapCollector bound to the same view model, one pair per mask.
 */
package ru.garrorel.cc3.presentation.phone_number.edit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.garrorel.cc3.domain.base.entities.phone_number.PhoneNumberMask

internal class PhoneMaskMappedFlow(
    private val flow: Flow<PhoneNumberMask>,
    private val viewModel: PhoneEditViewModel,

) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {

    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        val unsafeCollector = collector
        flow.collect(PhoneMaskMapCollector(unsafeCollector, viewModel))
    }

}
