/*
 * Builds a cold flow whose collect sends every source value through an IntentForwardingCollector
 * wrapped around the caller's collector.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_consumer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IntentForwardingFlow(private val source: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(IntentForwardingCollector(collector))
    }
}
