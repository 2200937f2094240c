package ru.garrorel.cc3.presentation.profile.transfer.managing.account

import kotlinx.coroutines.flow.FlowCollector

/**
 * Трансформация [Intent] -> [State] для действия нажатия по иконке закрытия экрана с подсказками [Intent.ClickActionCloseHelpIntent]
 */
class TransferAccountViewModelMapFlow2Collector<T>(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: TransferAccountViewModel,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Any value other than ClickActionCloseHelpIntent, null included, throws here rather than
        // being skipped.
        val intent = value as Intent.ClickActionCloseHelpIntent
        downstream.emit(viewModel.state(ClickCloseHelpStateFunction))
    }
}
