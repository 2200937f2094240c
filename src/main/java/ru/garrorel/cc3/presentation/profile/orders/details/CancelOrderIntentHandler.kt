/*
 * Turns a confirm-cancel intent into a flow of state reducers paired with effect builders for the
 * order details screen. The cancel use case runs for the view model's current order id, and each
 * of its results goes to LatestOrderDetailsTransform. A reset step is emitted first, and
 * unauthorized-error handling and loading indication wrap the whole chain.
 */
package ru.garrorel.cc3.presentation.profile.orders.details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest
import ru.garrorel.cc3.domain.profile.orders.CancelOrderUseCase
import ru.garrorel.cc3.domain.profile.orders.GetOrderDetailsUseCase
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading

internal class CancelOrderIntentHandler(
    private val cancelOrderUseCase: CancelOrderUseCase,
    private val viewModel: OrderDetailsViewModel,
    private val getOrderDetailsUseCase: GetOrderDetailsUseCase,
) {
    suspend operator fun invoke(
        intent: Intent.ClickButtonConfirmCancelIntent
    ): Flow<Pair<(State) -> State, List<(State) -> Effect>>> {

        val orderId = viewModel._orderId

        return cancelOrderUseCase(orderId)
            .transformLatest {
                LatestOrderDetailsTransform(
                    getOrderDetailsUseCase,
                    viewModel
                )(this, it)
            }
            .onStart {
                // Because onStart sits after transformLatest, the reset emissions come before the
                // cancel call starts and still pass through the error and loading wrappers below.
                emitCancelStateReset(viewModel)
            }
            .handleUnauthorizedError(
                RestartAppEffectRetryAction(viewModel),
            )
            .indicateLoading(
                RetryIndicateLoadingInit(viewModel)
            )
    }
}
