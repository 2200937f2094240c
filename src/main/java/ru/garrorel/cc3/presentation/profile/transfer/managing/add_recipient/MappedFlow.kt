/*
 * Turns each back-click intent from upstream into a state-update and effects pair by handing
 * collection to a MappedCollector, which calls viewModel.effect with
 * NavigateBackOnCloseEffectMapper.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.add_recipient

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class MappedFlow(
    private val upstream: Flow<Intent.ClickBackAppBarIntent>,
    private val viewModel: TransferAddRecipientViewModel,
) : Flow<Pair<(State) -> State, List<((State) -> Effect)>>> {

    override suspend fun collect(
        collector: FlowCollector<Pair<(State) -> State, List<((State) -> Effect)>>>
    ) {
        // Upstream is only collected when this flow is collected, once for each collect call.
        upstream.collect(
            MappedCollector<Any?>(
                downstream = collector,
                viewModel = viewModel,
            )
        )
    }
}
