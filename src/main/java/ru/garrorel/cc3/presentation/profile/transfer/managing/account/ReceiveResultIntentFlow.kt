/*
 * Wraps a source flow so that each collection yields only its ReceiveResultIntent values, filtered
 * by ReceiveResultIntentFlowCollector.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.account

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReceiveResultIntentFlow(
    private val source: Flow<Any?>,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(ReceiveResultIntentFlowCollector(collector))
    }
}
