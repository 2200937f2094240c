package ru.garrorel.cc3.presentation.authorization.login

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow operator that passes `Intent.ChangeTextLoginIntent` values from the upstream flow to the collector.
 *
 * @param upstream The upstream flow.
 */
internal class ChangeTextLoginIntentFlow(
    private val upstream: Flow<Intent>
) : Flow<Intent.ChangeTextLoginIntent> {

    /**
     * Each collect call subscribes upstream again; exceptions from upstream or the collector
     * propagate unchanged to the caller.
     */
    override suspend fun collect(collector: FlowCollector<Intent.ChangeTextLoginIntent>) {
        upstream.collect(ChangeTextLoginIntentCollector(collector))
    }
}
