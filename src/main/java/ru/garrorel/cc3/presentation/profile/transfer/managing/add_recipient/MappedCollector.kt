package ru.garrorel.cc3.presentation.profile.transfer.managing.add_recipient

import kotlinx.coroutines.flow.FlowCollector

/**
 * Each back-click intent becomes exactly one downstream emission built by viewModel.effect for
 * NavigateBackOnCloseEffectMapper.
 */
internal class MappedCollector<T>(
    private val downstream: FlowCollector<Pair<(State) -> State, List<((State) -> Effect)>>>,
    private val viewModel: TransferAddRecipientViewModel
) : FlowCollector<Intent.ClickBackAppBarIntent> {

    override suspend fun emit(value: Intent.ClickBackAppBarIntent) {
        val updateData = viewModel.effect(NavigateBackOnCloseEffectMapper)
        downstream.emit(updateData)
    }
}
