/*
 * Turns each tab-click intent into a pair built by viewModel.state and sends that pair downstream,
 * one pair for each upstream value.
 */
package ru.garrorel.cc3.presentation.profile.transfer.details

import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
public class TransferDetailsViewModelLambda01Map1Collector<T>(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: TransferDetailsViewModel
) : FlowCollector<T>, Any() {
    override suspend fun emit(value: T) {
        // Upstream must carry only ClickTabIntent values, or this cast throws ClassCastException.
        val intent = value as Intent.ClickTabIntent
        // An index of 0 picks OrderSearchUpdate, and any other index, such as 1 or -1, picks
        // BranchSearchUpdate.
        val pair: Pair<(State) -> State, List<(State) -> Effect>> = if (intent.index == 0) {
            viewModel.state(OrderSearchUpdate(viewModel))
        } else {
            viewModel.state(BranchSearchUpdate(viewModel))
        }
        downstream.emit(pair)
    }
}
