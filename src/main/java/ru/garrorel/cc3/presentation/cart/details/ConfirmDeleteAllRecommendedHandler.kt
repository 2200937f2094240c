/*
 * Handles confirming the delete-all-recommended dialog: it runs the delete use case, stores each
 * result in the view model, then turns the recommendation part into a tab-selection state update.
 */
package ru.garrorel.cc3.presentation.cart.details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

import ru.garrorel.cc3.domain.cart.DeleteAllRecommendedProductsUseCase
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError

class ConfirmDeleteAllRecommendedHandler(
    private val model: CartViewModel,
    private val deleteAllRecommendedProductsUseCase: DeleteAllRecommendedProductsUseCase
) {

    operator fun invoke(intent: Intent.ConfirmDialogDeleteAllRecommendedProductsIntent): Flow<Pair<(State) -> State,
            List<(State) -> Effect>>> {
        return deleteAllRecommendedProductsUseCase()
            .onEach(StoreCartAfterAllRecommendedDelete(model))
            .map { (_, recommendation) ->
                model.state(UpdateSelectedTabAfterAll(model, recommendation))
            }
            .handleUnauthorizedError {
                // An unauthorized error ends the normal path with a restart-app effect instead of
                // a state change.
                model.effect { Effect.RestartAppEffect }
            }
            .let {
                model.loading(it)
            }
    }
}
