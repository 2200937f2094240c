package ru.garrorel.cc3.presentation.profile.contacts.details

import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.domain.base.entities.profile.ContactNote

class TakeLastCollector(
    private val collector: FlowCollector<List<ContactNote>>
) : FlowCollector<List<ContactNote>> {

    // Only the two most recent notes are passed on
    override suspend fun emit(value: List<ContactNote>) {
        // A list with fewer than two notes passes through whole; an empty list stays empty.
        collector.emit(value.takeLast(2))
    }
}
