/*
 * Adapts a Flow<ContactDetails> into the flow of state-and-effects pairs that the screen consumes.
 * Collecting it collects the source through a ContactDetailsCollector bound to the same view
 * model.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.domain.base.entities.profile.ContactDetails

class ContactDetailsFlow(
    private val source: Flow<ContactDetails>,
    private val viewModel: ContactEditViewModel
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) {
        source.collect(ContactDetailsCollector(collector, viewModel))
    }
}
