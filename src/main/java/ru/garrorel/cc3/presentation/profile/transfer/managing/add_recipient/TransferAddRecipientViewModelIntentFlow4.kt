/*
 * Narrows an upstream Intent flow to ClickButtonConfirmIntent values by collecting it through the
 * matching filtering collector.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.add_recipient

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/*ПОДТВЕРЖДЕНИЕ*/
class TransferAddRecipientViewModelIntentFlow4(
    private val unsafeTransformInlined: Flow<Intent>,
) : Flow<Intent> {
    /**
     * Each call collects the upstream again, and collection ends when the upstream completes.
     */
    override suspend fun collect(collector: FlowCollector<Intent>) {
        unsafeTransformInlined.collect(TransferAddRecipientViewModelIntentCollector4(collector))
    }
}
