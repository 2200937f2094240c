/*
 * Cold flow that turns a phone-mask flow into a flow of state-update pairs.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.garrorel.cc3.domain.base.entities.phone_number.PhoneNumberMask

class StateUpdateFlow(
    private val flow: Flow<PhoneNumberMask>,
    private val model: ContactEditViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>>
{
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>)
    {
        // Collecting this flow collects upstream through StateUpdateCollector, so each mask yields
        // one new-contact update and any upstream exception is thrown from collect.
        flow.collect(StateUpdateCollector(collector, model))
    }
}
