/*
 * Narrows an Intent flow to create-contact clicks; collection is cold, so each collect call starts
 * a new upstream collection with its own filtering collector.
 */
package ru.garrorel.cc3.presentation.profile.contacts.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClickButtonCreateContactIntentFlow(
    private val upstream: Flow<Intent>
) : Flow<Intent.ClickButtonCreateContactIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.ClickButtonCreateContactIntent>) {
        upstream.collect(ClickButtonCreateContactIntentCollector(collector))
    }
}
