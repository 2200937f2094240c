/*
 * Narrows an upstream intent flow to confirm button clicks, wrapping each downstream collector in
 * the matching filtering collector.
 */
package ru.garrorel.cc3.presentation.profile.contacts.labels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ConfirmIntentFlow(private val upstream: Flow<Intent>) : Flow<Intent.ClickButtonConfirmIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.ClickButtonConfirmIntent>) {
        upstream.collect(ConfirmIntentCollector<Intent>(collector))
    }
}
