/*
 * Filters a nullable intent stream as a collector, forwarding matching intents unchanged.
 */
package ru.garrorel.cc3.presentation.profile.privacy_security

import kotlinx.coroutines.flow.FlowCollector

// Passes only back-button intents downstream
class IntentBackFilterCollector(private val downstream: FlowCollector<Intent?>) : FlowCollector<Intent?> {
    override suspend fun emit(value: Intent?) {
        // Null and all other intents are dropped silently.
        if (value is Intent.ClickBackAppBarIntent) downstream.emit(value)
    }
}
