package ru.garrorel.cc3.presentation.authorization.login

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow operator that passes `Intent.DismissDialogErrorIntent` values from the upstream flow to the collector.
 *
 * @param upstream The upstream flow.
 */
internal class DismissDialogErrorIntentFlow(
    private val upstream: Flow<Intent>
) : Flow<Intent.DismissDialogErrorIntent> {

    /**
     * A new filtering collector wraps each downstream collector, so concurrent collections share
     * no state between them.
     */
    override suspend fun collect(collector: FlowCollector<Intent.DismissDialogErrorIntent>) {
        upstream.collect(DismissDialogErrorIntentCollector(collector))
    }
}
