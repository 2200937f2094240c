/*
 * Adapts a flow of points-text intents into a cold flow of reducers.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.add_recipient

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChangeTextStateFlow(
    private val flow: Flow<Intent.ChangeTextPointsIntent>,
    private val model: TransferAddRecipientViewModel
) : Flow<Reducer> {

    /**
     * Each collect re-collects the upstream flow through a fresh ChangeTextStateCollector, giving
     * one reducer per intent.
     */
    override suspend fun collect(collector: FlowCollector<Reducer>) = flow.collect(
        ChangeTextStateCollector(
            collector, model
        )
    )
}
