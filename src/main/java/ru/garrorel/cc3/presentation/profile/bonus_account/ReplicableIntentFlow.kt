/*
 * Maps every upstream value, null included, to Unit, so a collector gets one signal per emission
 * and no data, and an empty upstream emits nothing.
 */
package ru.garrorel.cc3.presentation.profile.bonus_account

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow, превращающий каждое значение исходного потока в Unit.
 */
class ReplicableIntentFlow(private val upstream: Flow<Any?>) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        val filterCollector = ReplicableIntentCollector<Any?>(collector)
        upstream.collect(filterCollector)
    }
}
