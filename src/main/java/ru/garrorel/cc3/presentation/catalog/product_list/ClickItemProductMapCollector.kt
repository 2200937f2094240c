package ru.garrorel.cc3.presentation.catalog.product_list

import kotlinx.coroutines.flow.FlowCollector

// Maps each product-click intent to the view model's effect pair, keeping the intent in the effect.
public class ClickItemProductMapCollector<T>(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: ProductListViewModel
) : FlowCollector<T> {

    /**
     * Every value must be a ClickItemProductIntent, or the cast throws; inside run, this is that
     * intent.
     */
    override suspend fun emit(value: T) {
        (value as Intent.ClickItemProductIntent).run {
            viewModel.effect { Effect.NavigateToProductDetailsEffect(productId) }.also {
                collector.emit(it)
            }
        }
    }
}
