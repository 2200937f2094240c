/*
 * Pass-through collector that adds no filtering, mapping or buffering. Each emit suspends until
 * the downstream emit returns.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_consumer

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes every value on to the downstream collector unchanged.
 */
class IntentForwardingCollector(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(value)
    }
}
