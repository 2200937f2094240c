package ru.garrorel.cc3.presentation.pin_code.code_password.confirm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filters intents and passes only [Intent.ClickActionCloseIntent] to the downstream flow.
 */
class ClickActionCloseIntentFlow(private val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Nothing is read from upstream until this flow is collected; each collection wraps a
        // fresh collector.
        upstream.collect(ClickActionCloseIntentCollector<Any?>(collector))
    }
}
