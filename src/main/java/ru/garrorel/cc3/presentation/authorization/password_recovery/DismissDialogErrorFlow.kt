/*
 * Narrows a mixed upstream to dismiss-error-dialog intents, creating a fresh filtering collector
 * for every collect call.
 */
package ru.garrorel.cc3.presentation.authorization.password_recovery

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DismissDialogErrorFlow(
    private val upstream: Flow<Any?>,
) : Flow<Intent.DismissDialogErrorIntent> {

    override suspend fun collect(collector: FlowCollector<Intent.DismissDialogErrorIntent>) {
        upstream.collect(DismissDialogErrorCollector(collector))
    }
}
