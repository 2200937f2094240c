/*
 * Narrows the intent stream to confirm-button clicks: each collection subscribes to upstream anew
 * and filters through ClickButtonConfirmFlowCollector without any buffering.
 */
package ru.garrorel.cc3.presentation.phone_number.edit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ClickButtonConfirmFlow(
    private val upstream: Flow<Intent>,
) : Flow<Intent.ClickButtonConfirmIntent> {
    override suspend fun collect(collector: FlowCollector<Intent.ClickButtonConfirmIntent>) {
        upstream.collect(ClickButtonConfirmFlowCollector(collector))
    }
}
