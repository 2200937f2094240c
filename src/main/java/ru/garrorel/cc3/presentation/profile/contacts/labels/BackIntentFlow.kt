/*
 * Narrows an upstream intent flow to app-bar back clicks; each collect call starts its own
 * upstream collection.
 */
package ru.garrorel.cc3.presentation.profile.contacts.labels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BackIntentFlow(private val upstream: Flow<Intent>) : Flow<Intent.ClickBackAppBarIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.ClickBackAppBarIntent>) {
        upstream.collect(BackIntentCollector<Intent>(collector))
    }
}
