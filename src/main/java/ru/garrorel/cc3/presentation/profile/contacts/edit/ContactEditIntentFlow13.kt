/*
 * Narrows an Intent flow to its ClickButtonConfirmDateIntent values, typed as that subtype, by
 * wrapping each collector in ContactEditIntentCollector13.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ContactEditIntentFlow13(private val upstream: Flow<Intent>) : Flow<Intent.ClickButtonConfirmDateIntent> {

    /**
     * Each call collects upstream anew, so the flow stays cold.
     */
    override suspend fun collect(collector: FlowCollector<Intent.ClickButtonConfirmDateIntent>) {

        // Keep only ClickButtonConfirmDateIntent values from the upstream flow
        upstream.collect(ContactEditIntentCollector13(collector))

    }
}
