/*
 * Builds the analytics step that runs after an increase in cart quantity. It ignores the state and
 * effect pair it receives. It finds the clicked product in the view model's current blocks and
 * passes it to the analytics use case as an add-to-cart event.
 */
package ru.garrorel.cc3.presentation.main

import kotlin.Pair
import kotlinx.coroutines.flow.Flow
import ru.garrorel.cc3.domain.base.entities.main.ProductsFixed
import ru.garrorel.cc3.domain.base.usecases.analytics.LogAnalyticsEventUseCase

internal class AddToCartLogger(
  private val model: MainViewModel,
  private val logAnalyticsEventUseCase: LogAnalyticsEventUseCase,
  private val intent: Intent.ClickButtonProductsFixedIncreaseIntent
) : (Pair<(State) -> State, List<(State) -> Effect>>) -> Flow<*> {
  override fun invoke(it: Pair<(State) -> State, List<(State) -> Effect>>): Flow<*> =
    logAnalyticsEventUseCase(
      LogAnalyticsEventUseCase.Event.AddToCartEvent(
        listOfNotNull(
          model._blocks.firstOrNull {
            it.id == intent.blockId
          }.let {
            // If no block has the id, the block is not a ProductsFixed, or no item matches the
            // product id, the chain yields null and the event is built with an empty list.
            it as? ProductsFixed
          }?.items?.firstOrNull {
            it.id == intent.productId
          }
        )
      )
    )
}
