/*
 * Handles a tap on the cart quantity counter by passing the intent's quantity action to the shared
 * quantity-change flow, using the same use cases as the cart button path.
 */
package ru.garrorel.cc3.presentation.catalog.product_details

import kotlinx.coroutines.flow.Flow

import ru.garrorel.cc3.domain.base.usecases.ChangeQuantityProductInCartUseCase
import ru.garrorel.cc3.domain.base.usecases.analytics.LogAnalyticsEventUseCase

internal fun ProductDetailsViewModel.clickCartCounterFlow(
    model: ProductDetailsViewModel,
    changeQuantityProductInCartUseCase: ChangeQuantityProductInCartUseCase,
    logAnalyticsEventUseCase: LogAnalyticsEventUseCase,
    intent: Intent.ClickButtonCartCounterIntent
): Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    return model.changeQuantityFlow(model, changeQuantityProductInCartUseCase, logAnalyticsEventUseCase, intent.action)
}
