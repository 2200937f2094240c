/*
 * Narrows an upstream Intent flow to ClickButtonRemoveRecipientIntent values by collecting it
 * through the matching filtering collector.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.add_recipient

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/*ЗАПРОС УДАЛЕНИЯ РЕЦИПИЕНТОВ*/
class TransferAddRecipientViewModelIntentFlow2(
    private val unsafeTransformInlined: Flow<Intent>,
) : Flow<Intent> {
    /**
     * Each call collects the upstream again and wraps the caller's collector, so only matches
     * reach it.
     */
    override suspend fun collect(collector: FlowCollector<Intent>) {
        unsafeTransformInlined.collect(TransferAddRecipientViewModelIntentCollector2(collector))
    }
}
