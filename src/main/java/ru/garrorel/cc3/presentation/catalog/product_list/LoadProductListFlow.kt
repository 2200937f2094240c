/*
 * Builds the product list stream. The stream takes the use case results for the view model's _type
 * and _code and caches them on the view model. ProductInfoFlow then maps each result to a state
 * update. Unauthorized errors go to RestartAppAction, and loading and failures are reported
 * through IndicateLoadingHandler. Because onEach sits upstream of ProductInfoFlow, the cached
 * fields are set before the state update for the same result is emitted.
 */
package ru.garrorel.cc3.presentation.catalog.product_list

import kotlin.Pair
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import ru.garrorel.cc3.domain.catalog.product_list.GetProductListInformationUseCase
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading

@Suppress("NewApi")
internal class LoadProductListFlow(
    private val getProductListInformationUseCase: GetProductListInformationUseCase,
    private val viewModel: ProductListViewModel,
) : suspend (Unit) -> Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    /**
     * The Unit argument is ignored, and the use case is called again on each invoke.
     */
    override suspend fun invoke(unit: Unit): Flow<Pair<(State) -> State, List<(State) -> Effect>>> =
        ProductInfoFlow(
            getProductListInformationUseCase(viewModel._type, viewModel._code)
                .onEach {
                    // Caches the latest result on the view model for the favorite and cart actions.
                    viewModel._isAuthorized = it.isAuthorized
                    viewModel._products = it.products
                    viewModel._cartQuantities = it.cartQuantities
                },
            viewModel,
        )
            .handleUnauthorizedError(RestartAppAction(viewModel))
            .indicateLoading(IndicateLoadingHandler(viewModel))
}
