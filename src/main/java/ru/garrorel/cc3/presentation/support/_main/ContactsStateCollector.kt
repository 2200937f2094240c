/*
 * Turns each upstream contacts value into a state-update pair built by the view model and emits it
 * to the wrapped collector.
 */
package ru.garrorel.cc3.presentation.support._main

import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.domain.base.entities.profile.SupportContacts

internal class ContactsStateCollector<T>(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val model: SupportViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast throws for any value that is not SupportContacts, null included.
        val contacts = value as SupportContacts
        val pair = model.state(SupportContactsStateUpdate(contacts))
        collector.emit(pair)
    }
}
