/*
 * Narrows an upstream flow to received results by collecting it through ReceiveResultIntentFilter.
 */
package ru.garrorel.cc3.presentation.calculator

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReceiveResultIntentFlow(private val upstream: Flow<Any>) : Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any>) {
        // Each collect builds its own filter and collects upstream anew, so collectors share no
        // state.
        upstream.collect(ReceiveResultIntentFilter(collector))
    }

}
