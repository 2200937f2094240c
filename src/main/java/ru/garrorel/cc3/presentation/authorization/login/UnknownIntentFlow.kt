package ru.garrorel.cc3.presentation.authorization.login

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow operator that passes `Intent.UnknownIntent` values from the upstream flow to the collector.
 *
 * @param upstream The upstream flow.
 */
internal class UnknownIntentFlow(
    private val upstream: Flow<Intent>
) : Flow<Intent.UnknownIntent> {

    /**
     * Each collect call starts its own upstream collection through a freshly created collector, so
     * nothing runs until collected.
     */
    override suspend fun collect(collector: FlowCollector<Intent.UnknownIntent>) {
        upstream.collect(UnknownIntentCollector(collector))
    }
}
