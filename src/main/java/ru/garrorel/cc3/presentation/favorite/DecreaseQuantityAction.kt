/*
 * Lowers a product's cart quantity from the favorites screen, then logs a remove-from-cart
 * analytics event for it. The chain runs inside with(viewModel), so view-model members such as
 * changeQuantityLoading and effect resolve there. An unauthorized error turns into
 * RestartAppEffect.
 */
package ru.garrorel.cc3.presentation.favorite

import ru.garrorel.cc3.domain.base.entities.catalog.QuantityAction
import ru.garrorel.cc3.domain.base.extensions.flatMapThrough
import ru.garrorel.cc3.domain.base.usecases.ChangeQuantityProductInCartUseCase
import ru.garrorel.cc3.domain.base.usecases.analytics.LogAnalyticsEventUseCase
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError

internal class DecreaseQuantityAction(
    private val viewModel: FavoriteViewModel,
    private val changeQuantityProductInCartUseCase: ChangeQuantityProductInCartUseCase,
    private val logAnalyticsEventUseCase: LogAnalyticsEventUseCase,
) {

    suspend operator fun invoke(
        intent: Intent.ClickButtonDecreaseQuantityIntent,
    ) = with(viewModel) {
        changeQuantityProductInCartUseCase(
            intent.productId,
            QuantityAction.DECREASE
        )
            .ignoreElements()
            .flatMapThrough {
                // Finds the product in the view model's current list. If no id matches,
                // listOfNotNull gives an empty list and the event is still logged, with no
                // products.
                val product = viewModel._products.firstOrNull { it.id == intent.productId }

                logAnalyticsEventUseCase(
                    LogAnalyticsEventUseCase.Event.RemoveFromCartEvent(
                        listOfNotNull(product)
                    )
                )
            }
            .handleUnauthorizedError { viewModel.effect { Effect.RestartAppEffect } }
            .changeQuantityLoading(intent.productId)
    }
}
