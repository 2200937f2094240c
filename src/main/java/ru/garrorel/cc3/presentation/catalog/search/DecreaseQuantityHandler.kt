package ru.garrorel.cc3.presentation.catalog.search

import ru.garrorel.cc3.domain.base.entities.catalog.QuantityAction
import ru.garrorel.cc3.domain.base.extensions.flatMapThrough
import ru.garrorel.cc3.domain.base.usecases.ChangeQuantityProductInCartUseCase
import ru.garrorel.cc3.domain.base.usecases.analytics.LogAnalyticsEventUseCase
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError

/**
 * Обработчик для [Intent.ClickButtonDecreaseQuantityIntent] (нажатие на минус).
 *
 * @param model ViewModel для доступа к состоянию поиска
 * @param changeProductQuantityInCartUseCase Use case для изменения количества товара в корзине
 * @param logAnalyticsEventUseCase Use case для отправки событий в аналитику
 */
internal class DecreaseQuantityHandler(
    private val model: SearchViewModel,
    private val changeProductQuantityInCartUseCase: ChangeQuantityProductInCartUseCase,
    private val logAnalyticsEventUseCase: LogAnalyticsEventUseCase
) {
    // ignoreElements и changeQuantityLoading объявлены во ViewModel
    suspend operator fun invoke(
        intent: Intent.ClickButtonDecreaseQuantityIntent
    ) = with(model) {
        // ignoreElements discards the change result, so the logger reads the product from the
        // cached list by id, not from the response. Unauthorized errors are turned into the
        // restart-app effect. changeQuantityLoading gets the product id, so loading is tracked for
        // this product only.
        changeProductQuantityInCartUseCase(
            intent.productId,
            QuantityAction.DECREASE
        )
            .ignoreElements()
            .flatMapThrough(
                RemoveFromCartLogger(
                    model = model,
                    logAnalyticsEventUseCase = logAnalyticsEventUseCase,
                    intent = intent
                )
            )
            .handleUnauthorizedError(
                RestartAppEffectFallback(
                    model = model
                )
            )
            .changeQuantityLoading(
                intent.productId
            )
    }
}
