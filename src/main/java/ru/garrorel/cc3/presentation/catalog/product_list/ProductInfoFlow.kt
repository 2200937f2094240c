/*
 * Flow adapter with no caching: each collect collects the use case flow again. Each result passes
 * through ProductInfoStateCollector, which turns it into one state update for the collector.
 */
package ru.garrorel.cc3.presentation.catalog.product_list

import kotlin.Pair
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.domain.catalog.product_list.GetProductListInformationUseCase

@Suppress("NewApi")
internal class ProductInfoFlow(
    private val flow: Flow<GetProductListInformationUseCase.Result>,
    private val viewModel: ProductListViewModel,
) : Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    override suspend fun collect(collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>) =
        flow.collect(ProductInfoStateCollector(collector, viewModel))
}
