package ru.garrorel.cc3.presentation.catalog.product_list

import kotlin.Pair
import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.domain.catalog.product_list.GetProductListInformationUseCase

@Suppress("NewApi")
internal class ProductInfoStateCollector(
    private val unsafeFlow: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: ProductListViewModel,
) : FlowCollector<GetProductListInformationUseCase.Result> {
    override suspend fun emit(value: GetProductListInformationUseCase.Result) {
        // Destructuring is positional, so reordering Result's components would swap same-typed
        // values without a compile error.
        val (isAuthorized, title, products, receiver, cartQuantities) = value
        // Each result from the use case produces exactly one state update downstream.
        unsafeFlow.emit(
            viewModel
                .state(
                    ProductListLoadedReducer(
                        title,
                        products,
                        receiver,
                        viewModel,
                        isAuthorized,
                        cartQuantities,
                    ),
                ),
        )
    }
}
