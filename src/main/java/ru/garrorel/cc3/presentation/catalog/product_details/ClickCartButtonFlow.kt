/*
 * Turns a click on the product's cart button into a flow of state and effect updates, choosing the
 * path from the cart button state the view model currently holds.
 */
package ru.garrorel.cc3.presentation.catalog.product_details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

import ru.garrorel.cc3.domain.base.entities.catalog.CartButtonState
import ru.garrorel.cc3.domain.base.entities.catalog.QuantityAction
import ru.garrorel.cc3.domain.base.usecases.ChangeQuantityProductInCartUseCase
import ru.garrorel.cc3.domain.base.usecases.analytics.LogAnalyticsEventUseCase

internal fun ProductDetailsViewModel.clickCartButtonFlow(
    model: ProductDetailsViewModel,
    changeQuantityProductInCartUseCase: ChangeQuantityProductInCartUseCase,
    logAnalyticsEventUseCase: LogAnalyticsEventUseCase,
    intent: Intent.ClickButtonCartIntent
): Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    // The when has no else branch, so a new CartButtonState subtype will not compile until it gets
    // a branch here.
    return when (model.currentState.cartButtonState) {
        is CartButtonState.AddButton -> {
            // This path always passes INCREASE, while the counter path takes its action from the
            // intent.
            model.changeQuantityFlow(
                model,
                changeQuantityProductInCartUseCase,
                logAnalyticsEventUseCase,
                QuantityAction.INCREASE
            )
        }

        is CartButtonState.RegisterButton -> {
            flowOf(model.effect(ToLoginEffect))
        }

        is CartButtonState.Counter -> {
            flowOf(model.effect(ToCartEffect))
        }
    }
}
