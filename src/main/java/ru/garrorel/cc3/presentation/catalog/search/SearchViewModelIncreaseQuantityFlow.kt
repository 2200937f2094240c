/*
 * Builds the flow for an increase-quantity click. It runs the cart use case with INCREASE for the
 * clicked product, then logs an add-to-cart analytics event. An unauthorized error makes it send a
 * restart-app effect. The whole chain is wrapped with the loading marker for that product's
 * quantity.
 */
package ru.garrorel.cc3.presentation.catalog.search

import kotlinx.coroutines.flow.Flow
import ru.garrorel.cc3.domain.base.entities.catalog.QuantityAction
import ru.garrorel.cc3.domain.base.extensions.flatMapThrough
import ru.garrorel.cc3.domain.base.usecases.ChangeQuantityProductInCartUseCase
import ru.garrorel.cc3.domain.base.usecases.analytics.LogAnalyticsEventUseCase
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError

@Suppress("NestedLambdaShadowedImplicitParameter")
internal class SearchViewModelIncreaseQuantityFlow(
    private val model: SearchViewModel,
    private val changeProductQuantityInCartUseCase: ChangeQuantityProductInCartUseCase,
    private val logAnalyticsEventUseCase: LogAnalyticsEventUseCase,
) : (Intent.ClickButtonIncreaseQuantityIntent) -> Flow<StateFlowTransition<State, Effect>> {

    override operator fun invoke(intent: Intent.ClickButtonIncreaseQuantityIntent): Flow<StateFlowTransition<State, Effect>> = with(model) {
        changeProductQuantityInCartUseCase(
            intent.productId,
            QuantityAction.INCREASE
        )
            .ignoreElements()
            .flatMapThrough {
                // find returns null when the product is not in the model's cached list, and
                // listOfNotNull then logs the event with an empty list.
                val product = model._products.find { it.id == intent.productId }
                logAnalyticsEventUseCase(LogAnalyticsEventUseCase.Event.AddToCartEvent(listOfNotNull(product)))
            }
            .handleUnauthorizedError {
                model.effect { Effect.RestartAppEffect }
            }
            .changeQuantityLoading(intent.productId)
    }
}
