/*
 * Wraps an intent flow so each collection runs the source through IntentBackFilterCollector,
 * yielding only back-button intents.
 */
package ru.garrorel.cc3.presentation.profile.privacy_security

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IntentBackFilterFlow(private val flow: Flow<Intent?>): Flow<Intent?> {
    override suspend fun collect(collector: FlowCollector<Intent?>) {
        flow.collect(IntentBackFilterCollector(collector))
    }
}
