/*
 * Narrows an upstream Intent flow to ChangeTextPointsIntent values by collecting it through the
 * matching filtering collector.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.add_recipient

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/*ИЗМЕНЕНИЕ БАЛЛОВ*/
class TransferAddRecipientViewModelIntentFlow3(
    private val unsafeTransformInlined: Flow<Intent>,
) : Flow<Intent> {
    /**
     * Each call collects the upstream again, with a new filter wrapped around the caller's
     * collector.
     */
    override suspend fun collect(collector: FlowCollector<Intent>) {
        unsafeTransformInlined.collect(TransferAddRecipientViewModelIntentCollector3(collector))
    }
}
