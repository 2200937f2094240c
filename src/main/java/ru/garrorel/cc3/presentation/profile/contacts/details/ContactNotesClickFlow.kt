/*
 * A flow that re-emits only the contact-notes click intents from its upstream flow, dropping
 * everything else.
 */
package ru.garrorel.cc3.presentation.profile.contacts.details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ContactNotesClickFlow(
    private val upstream: Flow<Any>
) : Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(ContactNotesClickCollector(collector))
    }
}
