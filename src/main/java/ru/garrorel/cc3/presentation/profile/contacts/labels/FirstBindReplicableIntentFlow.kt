/*
 * Turns an upstream of possibly null values into Unit ticks via
 * FirstBindReplicableIntentCollector, one tick per upstream value, in the same order.
 */
package ru.garrorel.cc3.presentation.profile.contacts.labels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits [Unit] for every value of [upstream].
 */
class FirstBindReplicableIntentFlow(val upstream: Flow<Any?>) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        return upstream.collect(FirstBindReplicableIntentCollector(collector))
    }
}
