/*
 * Filters an upstream of mixed values down to close-action intents, so a subscriber sees only
 * typed close clicks.
 */
package ru.garrorel.cc3.presentation.authorization.password_recovery

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CloseActionFlow(
    private val upstream: Flow<Any?>,
) : Flow<Intent.ClickActionCloseIntent> {

    override suspend fun collect(collector: FlowCollector<Intent.ClickActionCloseIntent>) {
        upstream.collect(CloseActionCollector(collector))
    }
}
