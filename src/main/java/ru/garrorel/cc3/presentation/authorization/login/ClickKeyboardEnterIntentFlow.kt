package ru.garrorel.cc3.presentation.authorization.login

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow operator that passes `Intent.ClickKeyboardEnterIntent` values from the upstream flow to the collector.
 *
 * @param upstream The upstream flow.
 */
internal class ClickKeyboardEnterIntentFlow(
    private val upstream: Flow<Intent>
) : Flow<Intent.ClickKeyboardEnterIntent> {

    /**
     * If upstream emits no ClickKeyboardEnterIntent, collection completes when upstream does,
     * having emitted nothing downstream.
     */
    override suspend fun collect(collector: FlowCollector<Intent.ClickKeyboardEnterIntent>) {
        upstream.collect(ClickKeyboardEnterIntentCollector(collector))
    }
}
