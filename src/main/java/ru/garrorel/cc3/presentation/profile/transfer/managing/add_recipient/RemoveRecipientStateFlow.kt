/*
 * Wraps remove-recipient click intents as a cold flow of reducers, mapping every click to the same
 * clearing state.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.add_recipient

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RemoveRecipientStateFlow(
    private val flow: Flow<Intent.ClickButtonRemoveRecipientIntent>,
    private val model: TransferAddRecipientViewModel
) : Flow<Reducer> {
    /**
     * Each collection re-collects the upstream flow with a new collector.
     */
    override suspend fun collect(collector: FlowCollector<Reducer>) = flow.collect(
        RemoveRecipientStateCollector(
            collector, model
        )
    )
}
