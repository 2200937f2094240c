/*
 * Turns each back-click intent into the pair that viewModel.effect returns for
 * NavigateBackOnCancel, and forwards it downstream.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.account

import kotlinx.coroutines.flow.FlowCollector

/**
 * Преобразование [Intent.ClickBackAppBarIntent] -> [Effect]
 */
class TransferAccountViewModelMapFlow12Collector<T>(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: TransferAccountViewModel,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Any other type, or null, fails this cast and stops the flow.
        val intent = value as Intent.ClickBackAppBarIntent
        downstream.emit(viewModel.effect(NavigateBackOnCancel))
    }
}
