/*
 * Adapts a flow of intents into state and effect pairs through RemoveRecipientCollector, once per
 * collection.
 */
package ru.garrorel.cc3.presentation.profile.bonus_transfer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each collection re-collects upstream, which must carry only ClickButtonRemoveRecipientIntent or
 * the collector's cast throws.
 */
class RemoveRecipientStateFlow(
    private val upstream: Flow<Intent>,
    private val viewModel: BonusTransferViewModel,
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {

    override suspend fun collect(
        collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>
    ) {
        // A new RemoveRecipientCollector wraps this collector, so no state is carried between
        // collections. This returns when upstream completes or is cancelled.
        upstream.collect(
            RemoveRecipientCollector(
                downstream = collector,
                viewModel = viewModel,
            )
        )
    }
}
