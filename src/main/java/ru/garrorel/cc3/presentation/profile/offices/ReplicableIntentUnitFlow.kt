/*
 * Maps each upstream value to Unit by collecting upstream through a ReplicableIntentUnitCollector,
 * so collectors learn only that an event occurred.
 */
package ru.garrorel.cc3.presentation.profile.offices

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class ReplicableIntentUnitFlow(
    private val upstream: Flow<Any>
) : Flow<Unit> {

    override suspend fun collect(collector: FlowCollector<Unit>) {
        upstream.collect(ReplicableIntentUnitCollector<Any>(collector))
    }

}
