/*
 * Narrows an upstream Intent flow to ClickBackAppBarIntent values by collecting it through the
 * matching filtering collector.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.add_recipient

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/*НАЖАТИЕ НАЗАД В APP BAR*/
class TransferAddRecipientViewModelIntentFlow5(
    private val unsafeTransformInlined: Flow<Intent>,
) : Flow<Intent> {
    /**
     * Each call collects the upstream again, so several collectors each get their own upstream
     * collection.
     */
    override suspend fun collect(collector: FlowCollector<Intent>) {
        unsafeTransformInlined.collect(TransferAddRecipientViewModelIntentCollector5(collector))
    }
}
