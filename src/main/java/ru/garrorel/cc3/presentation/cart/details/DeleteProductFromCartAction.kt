/*
 * Confirms a cart product deletion. It runs the use case with the intent's product and member ids,
 * then wraps the resulting flow in the view model's loading handling.
 */
package ru.garrorel.cc3.presentation.cart.details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import ru.garrorel.cc3.domain.base.usecases.DeleteProductFromCartUseCase
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError

/**
 * Implements a suspend function type, so an instance can serve directly as the handler for the
 * confirm intent.
 */
class DeleteProductFromCartAction(
        private val viewModel: CartViewModel,
        private val deleteProductFromCartUseCase: DeleteProductFromCartUseCase
    ) : suspend (Intent.ConfirmDialogDeleteCartProductIntent) -> Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
        // Every result of the deletion re-renders the current tab; an unauthorized error restarts the app.
        override suspend fun invoke(intent: Intent.ConfirmDialogDeleteCartProductIntent) =
            viewModel.loading(
                deleteProductFromCartUseCase(intent.productId, intent.memberId)
                    .map { viewModel.state { viewModel.update(this, selectedTab) } }
                    .handleUnauthorizedError(RestartAppEffects(viewModel))
            )
    }
