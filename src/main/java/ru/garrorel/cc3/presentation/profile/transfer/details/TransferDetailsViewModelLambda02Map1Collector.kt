/*
 * Maps each text-search intent to the pair that viewModel.state builds from a QueryChangeUpdate
 * holding that intent, then sends it downstream, one pair for each upstream value.
 */
package ru.garrorel.cc3.presentation.profile.transfer.details

import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
public class TransferDetailsViewModelLambda02Map1Collector<T>(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: TransferDetailsViewModel
) : FlowCollector<T>, Any() {
    override suspend fun emit(value: T) {
        // Upstream must carry only ChangeTextSearchIntent values, or this cast throws
        // ClassCastException before anything is emitted.
        val intent = value as Intent.ChangeTextSearchIntent
        val pair:
                Pair<(ru.garrorel.cc3.presentation.profile.transfer.details.State) -> ru.garrorel.cc3.presentation.profile.transfer.details.State,
                List<(ru.garrorel.cc3.presentation.profile.transfer.details.State) -> Effect>> =
                viewModel.state(QueryChangeUpdate(viewModel, intent))
        downstream.emit(pair)
    }
}
