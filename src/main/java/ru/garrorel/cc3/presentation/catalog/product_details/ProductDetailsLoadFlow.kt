/*
 * Builds the cold flow that loads one product's details by the view model's product id and turns
 * each result into state and effect updates.
 */
package ru.garrorel.cc3.presentation.catalog.product_details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

import ru.garrorel.cc3.domain.catalog.product_details.GetProductDetailsInformationUseCase
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading

internal fun ProductDetailsViewModel.loadProductDetails(
    getProductDetailsInformationUseCase: GetProductDetailsInformationUseCase,
    model: ProductDetailsViewModel
): Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    // onEach gives every loaded value to the view model before ProductDetailsMapFlow receives it,
    // so that call always runs first.
    val details = getProductDetailsInformationUseCase(model._productId)
        .onEach { productDetails ->
            model.onEach(productDetails)
        }
    return ProductDetailsMapFlow(details, model)
        .handleUnauthorizedError(RestartAppEffectAction(model))
        .indicateLoading(IndicateLoadingAction(model))
}
