package ru.garrorel.cc3.presentation.favorite

import kotlinx.coroutines.flow.FlowCollector

// Maps every upstream value to Unit.
class FirstBindReplicableIntentCollector<T>(
    private val downstream: FlowCollector<Unit>
) : FlowCollector<T> {

    /**
     * Null upstream values also produce Unit; the value itself is discarded.
     */
    override suspend fun emit(value: T) {

        downstream.emit(Unit)
    }

}
