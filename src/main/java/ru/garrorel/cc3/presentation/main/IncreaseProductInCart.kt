/*
 * Builds the flow for the increase button on a fixed-products block. The cart use case is called
 * with INCREASE and its output passes through ignoreElements. AddToCartLogger is attached through
 * flatMapThrough. RestartAfterIncreaseFailure is given to handleUnauthorizedError as the fallback
 * that produces the restart-app effect. model.changeQuantityLoading wraps the chain with the
 * intent's block and product ids.
 */
package ru.garrorel.cc3.presentation.main

import kotlinx.coroutines.flow.Flow
import ru.garrorel.cc3.domain.base.entities.catalog.QuantityAction
import ru.garrorel.cc3.domain.base.extensions.flatMapThrough
import ru.garrorel.cc3.domain.base.usecases.ChangeQuantityProductInCartUseCase
import ru.garrorel.cc3.domain.base.usecases.analytics.LogAnalyticsEventUseCase
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError

internal class IncreaseProductInCart(
  private val model: MainViewModel,
  private val changeQuantityProductInCartUseCase: ChangeQuantityProductInCartUseCase,
  private val logAnalyticsEventUseCase: LogAnalyticsEventUseCase
) {
  suspend operator fun invoke(
    intent: Intent.ClickButtonProductsFixedIncreaseIntent
  ): Flow<Pair<(State) -> State, List<(State) -> Effect>>> =
    model.changeQuantityLoading(
      with(model) {
        // Runs inside with(model), so ignoreElements is resolved with the view model as receiver
        // scope.
        changeQuantityProductInCartUseCase(
          intent.productId,
          QuantityAction.INCREASE
        ).ignoreElements()
      }
        .flatMapThrough(AddToCartLogger(model, logAnalyticsEventUseCase, intent))
        .handleUnauthorizedError(RestartAfterIncreaseFailure(model)),
      blockId = intent.blockId,
      productId = intent.productId
    )
}
