/*
 * Wraps the source of contact, label and note triples so that collecting it routes every triple
 * through a ContactDetailsStateCollector, giving one state-and-effects pair per triple. Each call
 * to collect collects the source again.
 */
package ru.garrorel.cc3.presentation.profile.contacts.details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.domain.base.entities.profile.ContactDetails
import ru.garrorel.cc3.domain.base.entities.profile.ContactLabel
import ru.garrorel.cc3.domain.base.entities.profile.ContactNote

class ContactDetailsStateFlow(
    private val flow: Flow<Triple<ContactDetails, List<ContactLabel>, List<ContactNote>>>,
    private val viewModel: ContactDetailsViewModel
) : Flow<Pair<State.() -> State, List<State.() -> Effect>>> {

    override suspend fun collect(
        collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>
    ) = flow.collect(ContactDetailsStateCollector(collector, viewModel))
}
