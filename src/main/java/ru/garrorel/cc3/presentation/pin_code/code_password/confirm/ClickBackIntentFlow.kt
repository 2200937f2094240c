package ru.garrorel.cc3.presentation.pin_code.code_password.confirm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filters intents and passes only [Intent.ClickBackIntent] to the downstream flow.
 */
class ClickBackIntentFlow(private val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each collect call wraps its own downstream collector, so separate collections filter
        // independently.
        upstream.collect(ClickBackIntentCollector<Any?>(collector))
    }
}
