/*
 * Turns every value emitted to it, null included, into one Unit emission downstream, keeping the
 * count but not the content.
 */
package ru.garrorel.cc3.presentation.profile.offices

import kotlinx.coroutines.flow.FlowCollector

public class ReplicableIntentUnitCollector<T>(
    private val downstream: FlowCollector<Unit>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        downstream.emit(Unit)
    }

}
