/*
 * Builds the flow for the decrease button on a fixed-products block. The cart use case is called
 * with DECREASE and its output passes through ignoreElements. RemoveFromCartLogger is attached
 * through flatMapThrough. RestartAfterDecreaseFailure is given to handleUnauthorizedError as the
 * fallback that produces the restart-app effect. model.changeQuantityLoading then wraps the whole
 * chain with the intent's block and product ids.
 */
package ru.garrorel.cc3.presentation.main

import kotlinx.coroutines.flow.Flow
import ru.garrorel.cc3.domain.base.entities.catalog.QuantityAction
import ru.garrorel.cc3.domain.base.extensions.flatMapThrough
import ru.garrorel.cc3.domain.base.usecases.ChangeQuantityProductInCartUseCase
import ru.garrorel.cc3.domain.base.usecases.analytics.LogAnalyticsEventUseCase
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError

internal class DecreaseProductInCart(
  private val model: MainViewModel,
  private val changeQuantityProductInCartUseCase: ChangeQuantityProductInCartUseCase,
  private val logAnalyticsEventUseCase: LogAnalyticsEventUseCase
) {
  suspend operator fun invoke(
    intent: Intent.ClickButtonProductsFixedDecreaseIntent
  ): Flow<Pair<(State) -> State, List<(State) -> Effect>>> =
    model.changeQuantityLoading(
      with(model) {
        // Runs inside with(model), so ignoreElements is resolved with the view model as receiver
        // scope.
        changeQuantityProductInCartUseCase(
          intent.productId,
          QuantityAction.DECREASE
        ).ignoreElements()
      }
        .flatMapThrough(RemoveFromCartLogger(model, logAnalyticsEventUseCase, intent))
        .handleUnauthorizedError(RestartAfterDecreaseFailure(model)),
      blockId = intent.blockId,
      productId = intent.productId
    )
}
