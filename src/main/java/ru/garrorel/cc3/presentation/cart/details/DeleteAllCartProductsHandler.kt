/*
 * Handles confirming deletion of all cart products for one member. The use case's carts are stored
 * in the view model, then mapped to state updates, unauthorized errors become a restart effect,
 * and model.loading wraps the result.
 */
package ru.garrorel.cc3.presentation.cart.details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import ru.garrorel.cc3.domain.cart.DeleteAllProductsFromCartByMemberUseCase
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError

class DeleteAllCartProductsHandler(
    private val model: CartViewModel,
    private val deleteAllProductsFromCartByMemberUseCase: DeleteAllProductsFromCartByMemberUseCase
) {

    suspend operator fun invoke(intent: Intent.ConfirmDialogDeleteCartProductByMemberIntent): Flow<Pair<State.() -> State, List<State.() -> Effect>>> {
        // onEach stores each cart before the mapping flow sees it, so the model already holds the
        // new cart when its state update is built.
        return deleteAllProductsFromCartByMemberUseCase(intent.memberId)
            .onEach(StoreCart(model))
            .let { DeleteAllCartProductsFlow(it, model) }
            .handleUnauthorizedError(RestartAfterUnauthorized(model))
            .let(model::loading)
    }

}
