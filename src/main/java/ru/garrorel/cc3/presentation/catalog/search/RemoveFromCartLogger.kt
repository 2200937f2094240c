/*
 * Sends a remove-from-cart analytics event for a decrease-quantity click. DecreaseQuantityHandler
 * passes it to flatMapThrough after the quantity change.
 */
package ru.garrorel.cc3.presentation.catalog.search

import kotlin.Pair
import kotlinx.coroutines.flow.Flow
import ru.garrorel.cc3.domain.base.usecases.analytics.LogAnalyticsEventUseCase

/**
 * Логирует событие [LogAnalyticsEventUseCase.Event.RemoveFromCartEvent] в аналитическую систему.
 *
 * Используется при уменьшении количества товара в корзине.
 */
internal class RemoveFromCartLogger(
    private val model: SearchViewModel,
    private val logAnalyticsEventUseCase: LogAnalyticsEventUseCase,
    private val intent: Intent.ClickButtonDecreaseQuantityIntent
) : (Pair<(State) -> State, List<(State) -> Effect>>) -> Flow<*> {
    /**
     * The pair argument is unused. The event is built only from the intent and the model's product
     * list as they are when this runs.
     */
    override operator fun invoke(
        pair: Pair<(State) -> State, List<(State) -> Effect>>
    ): Flow<*> {
        // Gives null if the product is no longer loaded. listOfNotNull then makes an empty list,
        // so the event is still sent, with zero products.
        val removedProduct = model._products.firstOrNull { it.id == intent.productId }
        return logAnalyticsEventUseCase(
            LogAnalyticsEventUseCase.Event.RemoveFromCartEvent(
                listOfNotNull(removedProduct)
            )
        )
    }
}
