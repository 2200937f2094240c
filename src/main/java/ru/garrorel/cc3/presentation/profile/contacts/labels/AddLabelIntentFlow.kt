/*
 * Narrows an upstream intent flow to add-label button clicks by routing each collection through
 * the matching filtering collector.
 */
package ru.garrorel.cc3.presentation.profile.contacts.labels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AddLabelIntentFlow(private val upstream: Flow<Intent>) : Flow<Intent.ClickButtonAddLabelIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.ClickButtonAddLabelIntent>) {
        upstream.collect(AddLabelIntentCollector<Intent>(collector))
    }
}
