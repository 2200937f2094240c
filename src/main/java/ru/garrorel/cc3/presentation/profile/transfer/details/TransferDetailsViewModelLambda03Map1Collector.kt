/*
 * Maps each back-button intent to the pair that viewModel.effect builds from NavigateBackMapper
 * and sends it downstream, and none of the intent's fields are read.
 */
package ru.garrorel.cc3.presentation.profile.transfer.details

import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
public class TransferDetailsViewModelLambda03Map1Collector<T>(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: TransferDetailsViewModel
) : FlowCollector<T>, Any() {
    override suspend fun emit(value: T) {
        // The cast only checks the type, so a value other than ClickBackAppBarIntent throws
        // ClassCastException before anything is emitted.
        val intent = value as Intent.ClickBackAppBarIntent
        val pair: Pair<(ru.garrorel.cc3.presentation.profile.transfer.details.State) -> ru.garrorel.cc3.presentation.profile.transfer.details.State,
                List<(ru.garrorel.cc3.presentation.profile.transfer.details.State) -> Effect>> =
                viewModel.effect(NavigateBackMapper)
        downstream.emit(pair)
    }
}
