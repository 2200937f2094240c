/*
 * Wraps an untyped upstream flow whose elements the paired collector turns into the reducer and
 * effect pairs that open the delete-recipient dialog.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.account

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Трансформация [Intent] -> [State] для нажатия по кнопке удаления получателя [Intent.ClickButtonDeleteRecipientIntent]
 */
class TransferAccountViewModelMapFlow3(
    private val upstream: Flow<Any?>,
    private val viewModel: TransferAccountViewModel,
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {

    override suspend fun collect(
        collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    ) {
        // Upstream runs only here, with a new wrapper for each call.
        return upstream.collect(TransferAccountViewModelMapFlow3Collector(collector, viewModel))
    }
}
