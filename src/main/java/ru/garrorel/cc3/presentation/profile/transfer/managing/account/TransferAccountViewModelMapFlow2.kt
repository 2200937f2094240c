package ru.garrorel.cc3.presentation.profile.transfer.managing.account

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Трансформация [Intent] -> [State] для действия нажатия по иконке закрытия экрана с подсказками [Intent.ClickActionCloseHelpIntent]
 */
class TransferAccountViewModelMapFlow2(
    private val upstream: Flow<Any?>,
    private val viewModel: TransferAccountViewModel,
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {

    override suspend fun collect(
        collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    ) {
        // A new collector per collect call; downstream.emit suspends, so each close-help intent is
        // fully handled before the next is read.
        return upstream.collect(TransferAccountViewModelMapFlow2Collector(collector, viewModel))
    }
}
