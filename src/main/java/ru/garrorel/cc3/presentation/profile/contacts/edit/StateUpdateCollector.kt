/*
 * For each phone mask it receives, builds the view model's new-contact update pair and forwards it
 * downstream, one emission per mask.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

import kotlinx.coroutines.flow.FlowCollector

import ru.garrorel.cc3.domain.base.entities.phone_number.PhoneNumberMask

class StateUpdateCollector(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val model: ContactEditViewModel
) : FlowCollector<PhoneNumberMask>
{
    override suspend fun emit(value: PhoneNumberMask)
    {
        val state = model.state(NewContactStateLambda(model, value))

        collector.emit(state)
    }
}
