/*
 * Handles the repeat-order button by starting an add-to-cart call for every product of the order
 * held in the view model's current state. It merges those calls into one flow and then wraps it
 * with completion handling, effect mapping, unauthorized-error handling and a loading indicator.
 */
package ru.garrorel.cc3.presentation.profile.orders.details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onCompletion
import ru.garrorel.cc3.domain.base.usecases.AddProductToCartUseCase
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading

class RepeatOrderAddToCartLambda(
    private val viewModel: OrderDetailsViewModel,
    private val addProductToCartUseCase: AddProductToCartUseCase
) {

    suspend operator fun invoke(
        intent: Intent.ClickButtonRepeatIntent
    ): Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
        // merge collects all product flows concurrently, so results arrive in no fixed order. With
        // an empty product list the merged flow completes at once, and onCompletion still runs.
        return viewModel.currentState.order.products.map { product ->
            addProductToCartUseCase(product.id, false)
        }.merge()
            .onCompletion { EmitUnitOnCompletion()(this, it) }
            .let { MapEffectFlow(it, viewModel) }
            .handleUnauthorizedError(RestartAppAction(viewModel))
            .indicateLoading(LoadingBuilderHandler(viewModel))
    }

}
