/*
 * Turns an Intent flow into a stream of Unit, one emission for each upstream value, discarding the
 * values themselves.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.form

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Replaces every upstream value with Unit.
private class UnitFlow(private val upstream: Flow<Intent>) : Flow<Unit> {

    override suspend fun collect(collector: FlowCollector<Unit>) {
        upstream.collect(Collector(collector))
    }

    /**
     * Generic over T, though collect only uses it with Intent.
     */
    private class Collector<T>(
        private val downstream: FlowCollector<Unit>
    ) : FlowCollector<T>  {

        override suspend fun emit(value: T) {
            downstream.emit(Unit)
        }
    }
}
