/*
 * Wraps an untyped upstream flow so that the paired collector maps each element into the reducer
 * and effect pair for the app-bar back click.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.account

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Преобразование [Intent.ClickBackAppBarIntent] -> [Effect]
 */
class TransferAccountViewModelMapFlow12(
    private val upstream: Flow<Any?>,
    private val viewModel: TransferAccountViewModel,
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {

    override suspend fun collect(
        collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    ) {
        // Collection starts only here, with one new wrapper per call.
        return upstream.collect(TransferAccountViewModelMapFlow12Collector(collector, viewModel))
    }
}
