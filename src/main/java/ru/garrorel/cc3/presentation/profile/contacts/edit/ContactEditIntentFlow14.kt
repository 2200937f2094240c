/*
 * Narrows an Intent flow to its ClickButtonGenderIntent values, typed as that subtype, by wrapping
 * each collector in ContactEditIntentCollector14.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ContactEditIntentFlow14(private val upstream: Flow<Intent>) : Flow<Intent.ClickButtonGenderIntent> {

    /**
     * Each call collects upstream anew, so the flow stays cold.
     */
    override suspend fun collect(collector: FlowCollector<Intent.ClickButtonGenderIntent>) {

        // Keep only ClickButtonGenderIntent values from the upstream flow
        upstream.collect(ContactEditIntentCollector14(collector))

    }
}
