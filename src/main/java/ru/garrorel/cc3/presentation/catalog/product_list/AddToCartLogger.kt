/*
 * Logs an add-to-cart analytics event for the product named by an increase-quantity intent. The
 * state and effect pair it is called with is ignored; only the view model's stored products are
 * read.
 */
package ru.garrorel.cc3.presentation.catalog.product_list

import kotlinx.coroutines.flow.Flow
import ru.garrorel.cc3.domain.base.usecases.analytics.LogAnalyticsEventUseCase

internal class AddToCartLogger(
    private val model: ProductListViewModel,
    private val logAnalyticsEventUseCase: LogAnalyticsEventUseCase,
    private val intent: Intent.ClickButtonIncreaseQuantityIntent
): (Pair<State.() -> State, List<State.() -> Effect>>) -> Flow<*> {

    override fun invoke(pair: Pair<State.() -> State, List<State.() -> Effect>>): Flow<*> {
        // An unknown id yields an empty product list rather than an error.
        val products = listOfNotNull(model._products.find { it.id == intent.productId })
        val event = LogAnalyticsEventUseCase.Event.AddToCartEvent(products)

        return logAnalyticsEventUseCase(event)
    }

}
