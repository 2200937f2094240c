/*
 * Turns every upstream value, null included, into a Unit signal through
 * FirstBindReplicableIntentCollector, and each collect call collects upstream again.
 */
package ru.garrorel.cc3.presentation.favorite

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FirstBindReplicableIntentFlow(
    private val upstream: Flow<Any?>
) : Flow<Unit> {

    override suspend fun collect(
        collector: FlowCollector<Unit>
    ) {
        upstream.collect(FirstBindReplicableIntentCollector(collector))
    }

}
