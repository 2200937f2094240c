/*
 * Narrows an Intent flow to its ReceiveResultIntent values, typed as that subtype, by wrapping
 * each collector in ContactEditIntentCollector12.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ContactEditIntentFlow12(private val upstream: Flow<Intent>) : Flow<Intent.ReceiveResultIntent> {

    /**
     * Each call collects upstream anew, so the flow stays cold.
     */
    override suspend fun collect(collector: FlowCollector<Intent.ReceiveResultIntent>) {

        // Keep only ReceiveResultIntent values from the upstream flow
        upstream.collect(ContactEditIntentCollector12(collector))

    }
}
