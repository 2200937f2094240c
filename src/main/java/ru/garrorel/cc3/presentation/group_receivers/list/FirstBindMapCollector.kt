/*
 * Replaces every incoming value, whatever its type, with a single Unit emission to the downstream
 * collector.
 */
package ru.garrorel.cc3.presentation.group_receivers.list

import kotlinx.coroutines.flow.FlowCollector

class FirstBindMapCollector<T>(
    private val downstream: FlowCollector<Unit>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit(Unit)
    }
}
