/*
 * Narrows an intent stream to close clicks by sending every upstream collection through an
 * IntentCloseFilter that wraps the caller's collector.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_auth

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IntentCloseFlow(private val upstream: Flow<Intent>) : Flow<Intent> by upstream {

    override suspend fun collect(collector: FlowCollector<Intent>) {
        upstream.collect(IntentCloseFilter(collector))
    }

}
