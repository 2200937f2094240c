/*
 * Maps each upstream value, which must be the confirm-success intent, to the pair that
 * viewModel.effect builds for NavigateBackOnSuccess.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.account

import kotlinx.coroutines.flow.FlowCollector

/**
 * Преобразование [Intent.ClickButtonConfirmSuccessIntent] -> [Effect]
 */
class TransferAccountViewModelMapFlow11Collector<T>(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: TransferAccountViewModel,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The cast throws for any other type, including null, which ends collection.
        val intent = value as Intent.ClickButtonConfirmSuccessIntent
        downstream.emit(viewModel.effect(NavigateBackOnSuccess))
    }
}
