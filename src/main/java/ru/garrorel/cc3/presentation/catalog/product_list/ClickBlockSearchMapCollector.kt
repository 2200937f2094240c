/*
 * Converts each upstream search-block intent into the view model's navigate-to-search effect pair
 * and hands it to the wrapped downstream collector.
 */
package ru.garrorel.cc3.presentation.catalog.product_list

import kotlinx.coroutines.flow.FlowCollector

// Maps each search-block intent to the view model's effect pair.
public class ClickBlockSearchMapCollector<T>(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: ProductListViewModel
) : FlowCollector<T> {

    /**
     * Any value of another type fails the cast with ClassCastException.
     */
    override suspend fun emit(value: T) {
        (value as Intent.ClickBlockSearchIntent).run {
            viewModel.effect { Effect.NavigateToSearchEffect }.also {
                collector.emit(it)
            }
        }
    }
}
