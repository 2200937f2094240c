/*
 * Exposes an intent flow as a Flow<Any> of close-click intents, routing each collection through
 * InlinedIntent3Collector.
 */
package ru.garrorel.cc3.presentation.phone_number.masks

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InlinedIntent3Flow(
    private val upstream: Flow<Intent>,
) : Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(InlinedIntent3Collector(collector))
    }
}
