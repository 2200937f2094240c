/*
 * Turns a click on a recommended product into a flow of state reducers. Each result of the use
 * case is stored on the view model and then mapped to a state update, and the whole flow is passed
 * through model.loading.
 */
package ru.garrorel.cc3.presentation.cart.details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ru.garrorel.cc3.domain.cart.AddRecommendedProductUseCase
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError

internal class AddRecommendedProductIntentHandler(
    private val model: CartViewModel,
    private val addRecommendedProductUseCase: AddRecommendedProductUseCase
) {

    operator fun invoke(intent: Intent.ClickButtonAddRecommendedProductIntent): Flow<Pair<State.() -> State, List<State.() -> Effect>>> {
        val recommendedProductFlow = addRecommendedProductUseCase.invoke(
            productId = intent.productId
        ).onEach {
            // onEach runs before map for each emission, so these fields are already set when the
            // reducer is built.
            model._cart = it.first
            model._recommendation = it.second
        }.map {
            // The selected tab is kept only while there is a recommendation
            model.state { model.update(this, selectedTab.takeIf { _ -> it.second != null }) }
        }

        // Errors that the extension hands to its block become a RestartAppEffect instead of a
        // state change.
        return model.loading(recommendedProductFlow.handleUnauthorizedError {
            model.effect { Effect.RestartAppEffect }
        })
    }
}
