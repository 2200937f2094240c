/*
 * Each collection runs the upstream intents through an IntentFilter that wraps the caller's
 * collector, so that filter decides which intents arrive.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_auth

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IntentFlow(private val upstream: Flow<Intent>) : Flow<Intent> by upstream {

    override suspend fun collect(collector: FlowCollector<Intent>) {
        upstream.collect(IntentFilter(collector))
    }

}
