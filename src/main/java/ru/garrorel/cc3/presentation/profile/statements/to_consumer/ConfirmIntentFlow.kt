/*
 * Narrows any upstream flow to confirm-button intents. The Any? collector fits ConfirmIntentFilter
 * because FlowCollector is contravariant in its type.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_consumer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ConfirmIntentFlow(
    private val source: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(ConfirmIntentFilter(collector))
    }
}
