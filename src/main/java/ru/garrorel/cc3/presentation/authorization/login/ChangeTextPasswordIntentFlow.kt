package ru.garrorel.cc3.presentation.authorization.login

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow operator that passes `Intent.ChangeTextPasswordIntent` values from the upstream flow to the collector.
 *
 * @param upstream The upstream flow.
 */
internal class ChangeTextPasswordIntentFlow(
    private val upstream: Flow<Intent>
) : Flow<Intent.ChangeTextPasswordIntent> {

    /**
     * Completion and cancellation follow upstream directly; if upstream never emits a matching
     * intent, nothing is emitted here.
     */
    override suspend fun collect(collector: FlowCollector<Intent.ChangeTextPasswordIntent>) {
        upstream.collect(ChangeTextPasswordIntentCollector(collector))
    }
}
