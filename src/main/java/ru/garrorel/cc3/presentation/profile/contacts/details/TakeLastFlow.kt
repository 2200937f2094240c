/*
 * Passes each note list emitted by the source on through TakeLastCollector, trimmed to its last
 * two items. For example, five notes yield only the fourth and fifth.
 */
package ru.garrorel.cc3.presentation.profile.contacts.details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.domain.base.entities.profile.ContactNote

class TakeLastFlow(
    private val source: Flow<List<ContactNote>>
) : Flow<List<ContactNote>> {
    override suspend fun collect(collector: FlowCollector<List<ContactNote>>) {
        source.collect(TakeLastCollector(collector))
    }
}
