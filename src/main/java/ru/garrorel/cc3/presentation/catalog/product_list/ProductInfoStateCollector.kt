/*
 * Converts each use case result into one state update and forwards it downstream. The reducer sets
 * the title, a plural product count, product view objects built from the result's authorization
 * and cart quantities, and the group receiver.
 */
package ru.garrorel.cc3.presentation.catalog.product_list

import kotlin.Pair
import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.domain.catalog.product_list.GetProductListInformationUseCase
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

@Suppress("NewApi")
internal class ProductInfoStateCollector(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: ProductListViewModel,
) : FlowCollector<GetProductListInformationUseCase.Result> {
    override suspend fun emit(value: GetProductListInformationUseCase.Result) {
        // Destructuring is positional, so it relies on the component order of Result.
        val (isAuthorized, title, products, receiver, cartQuantities) = value
        downstream.emit(
            viewModel
                .state {
                    with(viewModel) {
                        copy(
                            categoryName = UiText(title),
                            productsCount = UiText.Plurals(R.plurals.app_product_count, products.size, products.size),
                            products = products.map { it.toObject(isAuthorized, cartQuantities) },
                            groupReceiver = receiver?.toObject(),
                        )
                    }
                },
        )
    }
}
