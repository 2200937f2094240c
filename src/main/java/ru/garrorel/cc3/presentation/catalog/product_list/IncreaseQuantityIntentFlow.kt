/*
 * Builds the flow for a click on the increase-quantity button by calling the cart use case with
 * the intent's product id and QuantityAction.INCREASE. It then chains the operators below, passing
 * the view model to AddToCartLogger and RestartAppEffectProvider.
 */
package ru.garrorel.cc3.presentation.catalog.product_list

import kotlinx.coroutines.flow.Flow

import ru.garrorel.cc3.domain.base.entities.catalog.QuantityAction
import ru.garrorel.cc3.domain.base.extensions.flatMapThrough
import ru.garrorel.cc3.domain.base.usecases.ChangeQuantityProductInCartUseCase
import ru.garrorel.cc3.domain.base.usecases.analytics.LogAnalyticsEventUseCase
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError

/**
 * Defined as an extension so the view model can be handed on as this; each emitted pair holds a
 * State reducer and a list of Effect factories.
 */
internal suspend fun ProductListViewModel.increaseQuantityIntentFlow(
  changeProductQuantityInCartUseCase: ChangeQuantityProductInCartUseCase,
  logAnalyticsEventUseCase: LogAnalyticsEventUseCase,
  intent: Intent.ClickButtonIncreaseQuantityIntent
): Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
  // changeQuantityLoading is applied last, so it wraps the whole chain above it, logging and
  // unauthorized-error handling included.
  return changeProductQuantityInCartUseCase(intent.productId, QuantityAction.INCREASE)
    .ignoreElements()
    .flatMapThrough(AddToCartLogger(this, logAnalyticsEventUseCase, intent))
    .handleUnauthorizedError(RestartAppEffectProvider(this))
    .changeQuantityLoading(intent.productId)
}
