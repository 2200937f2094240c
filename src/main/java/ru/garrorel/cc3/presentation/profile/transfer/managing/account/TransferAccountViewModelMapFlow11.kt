/*
 * Wraps an untyped upstream flow so that the paired collector maps each element into a
 * state-reducer and effect-list pair.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.account

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Преобразование [Intent.ClickButtonConfirmSuccessIntent] -> [Effect]
 */
class TransferAccountViewModelMapFlow11(
    private val upstream: Flow<Any?>,
    private val viewModel: TransferAccountViewModel,
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {

    override suspend fun collect(
        collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    ) {
        // Each collect builds a fresh wrapper, and the upstream flow stays cold until then.
        return upstream.collect(TransferAccountViewModelMapFlow11Collector(collector, viewModel))
    }
}
