/*
 * Used by UnitMapFlow so downstream sees one Unit per upstream emission.
 */
package ru.garrorel.cc3.presentation.profile.transfer.details

import kotlinx.coroutines.flow.FlowCollector

// Replaces every upstream value with Unit.
public class UnitMapCollector<in T>(
    private val collector: FlowCollector<Unit>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The value itself is ignored.
        collector.emit(Unit)
    }
}
