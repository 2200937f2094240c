package ru.garrorel.cc3.presentation.group_receivers.edit

import kotlinx.coroutines.flow.FlowCollector

// Replaces every upstream value with Unit
class FirstBindUnitMapper<T>(
    val downstream: FlowCollector<Unit>
): FlowCollector<T> {
    /**
     * The value is discarded, so downstream learns only that a value arrived.
     */
    override suspend fun emit(value: T) {
        downstream.emit(Unit)
    }
}
