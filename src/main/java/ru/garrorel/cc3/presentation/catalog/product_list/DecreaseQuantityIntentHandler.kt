/*
 * Decreases a product's cart quantity and then logs a remove-from-cart analytics event for that
 * product. Values from the quantity flow are ignored, and flatMapThrough hands on to the logging
 * flow. Unauthorized errors emit a restart-app effect, and changeQuantityLoading wraps the whole
 * chain for this product id.
 */
package ru.garrorel.cc3.presentation.catalog.product_list

import ru.garrorel.cc3.domain.base.entities.catalog.QuantityAction
import ru.garrorel.cc3.domain.base.extensions.flatMapThrough
import ru.garrorel.cc3.domain.base.usecases.ChangeQuantityProductInCartUseCase
import ru.garrorel.cc3.domain.base.usecases.analytics.LogAnalyticsEventUseCase
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError

internal class DecreaseQuantityIntentHandler(
    private val model: ProductListViewModel,
    private val changeProductQuantityInCartUseCase: ChangeQuantityProductInCartUseCase,
    private val logAnalyticsEventUseCase: LogAnalyticsEventUseCase
) {

    operator fun invoke(intent: Intent.ClickButtonDecreaseQuantityIntent) = with(model) {
        changeProductQuantityInCartUseCase(intent.productId, QuantityAction.DECREASE)
            .ignoreElements()
            .flatMapThrough {
                // The product is looked up when the logging step runs, and an unknown id sends the
                // event with an empty list.
                model._products.find { it.id == intent.productId }
                    ?.let { listOf(it) }.orEmpty()
                    .let { LogAnalyticsEventUseCase.Event.RemoveFromCartEvent(it) }
                    .let { logAnalyticsEventUseCase(it) }
            }
            .handleUnauthorizedError {
                // This emits the restart effect directly rather than going through
                // RestartAppAction.
                model.effect { Effect.RestartAppEffect }
            }
            .changeQuantityLoading(intent.productId)
    }

}
