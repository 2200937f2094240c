/*
 * Narrows an Intent flow to its ChangeTextTelegramIntent values, typed as that subtype, by
 * wrapping each collector in ContactEditIntentCollector15.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ContactEditIntentFlow15(private val upstream: Flow<Intent>) : Flow<Intent.ChangeTextTelegramIntent> {

    /**
     * Each call collects upstream anew, so the flow stays cold.
     */
    override suspend fun collect(collector: FlowCollector<Intent.ChangeTextTelegramIntent>) {

        // Keep only ChangeTextTelegramIntent values from the upstream flow
        upstream.collect(ContactEditIntentCollector15(collector))

    }
}
