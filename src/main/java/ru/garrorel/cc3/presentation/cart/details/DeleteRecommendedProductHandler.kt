/*
 * Handles confirming deletion of one recommended product. The use case emits
 * cart-and-recommendation pairs, and each pair is stored in the view model and then turned into a
 * selected-tab state update.
 */
package ru.garrorel.cc3.presentation.cart.details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import ru.garrorel.cc3.domain.cart.DeleteRecommendedProductUseCase
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError

class DeleteRecommendedProductHandler(
    private val model: CartViewModel,
    private val deleteRecommendedProductUseCase: DeleteRecommendedProductUseCase
) {

    suspend operator fun invoke(intent: Intent.ConfirmDialogDeleteRecommendedProductIntent): Flow<Pair<State.() -> State, List<State.() -> Effect>>> {
        // Unauthorized errors are replaced by the restart effect, and model.loading wraps the
        // resulting flow, the same chain used for deleting all cart products.
        return deleteRecommendedProductUseCase(intent.productId)
            .onEach(StoreCartAfterRecommendedDelete(model))
            .let { RecommendationUpdateFlow(it, model) }
            .handleUnauthorizedError(RestartAfterUnauthorized(model))
            .let(model::loading)
    }

}
