/*
 * Maps each delete-recipient intent to the pair that viewModel.state builds from
 * ShowDeleteRecipientDialog, which receives the intent itself.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.account

import kotlinx.coroutines.flow.FlowCollector

/**
 * Трансформация [Intent] -> [State] для нажатия по кнопке удаления получателя [Intent.ClickButtonDeleteRecipientIntent]
 */
class TransferAccountViewModelMapFlow3Collector<T>(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: TransferAccountViewModel,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The cast intent is passed on, and any other type or null throws here.
        val it = value as Intent.ClickButtonDeleteRecipientIntent
        downstream.emit(viewModel.state(ShowDeleteRecipientDialog(it)))
    }
}
