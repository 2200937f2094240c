/*
 * Converts each upstream back-button intent into the view model's navigate-back effect pair and
 * forwards that pair to the wrapped downstream collector.
 */
package ru.garrorel.cc3.presentation.catalog.product_list

import kotlinx.coroutines.flow.FlowCollector

// Maps each back-button intent to the view model's effect pair.
public class ClickBackAppBarMapCollector<T>(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: ProductListViewModel
) : FlowCollector<T> {

    /**
     * Any value that is not a back-button intent throws ClassCastException at the cast.
     */
    override suspend fun emit(value: T) {
        (value as Intent.ClickBackAppBarIntent).run {
            viewModel.effect { Effect.NavigateBackEffect }.also {
                collector.emit(it)
            }
        }
    }
}
