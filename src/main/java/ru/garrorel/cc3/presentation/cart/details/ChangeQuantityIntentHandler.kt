/*
 * Turns a quantity button click into a flow of state reducers that goes through the same
 * unauthorized-error handling and model.loading wrapping as the other cart handlers.
 */
package ru.garrorel.cc3.presentation.cart.details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.garrorel.cc3.domain.cart.ChangeQuantityProductsInCartUseCase
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError

internal class ChangeQuantityIntentHandler(
    private val model: CartViewModel,
    private val changeQuantityProductsInCartUseCase: ChangeQuantityProductsInCartUseCase
) {

    operator fun invoke(intent: Intent.ClickButtonChangeQuantityIntent): Flow<Pair<State.() -> State, List<State.() -> Effect>>> {
        val changeQuantityFlow = changeQuantityProductsInCartUseCase.invoke(
            productId = intent.productId,
            memberId = intent.memberId,
            isIncrement = intent.isIncrement
        ).map {
            // The use case result is not used here, and each emission only rebuilds the state with
            // the current selectedTab.
            model.state { model.update(this, selectedTab) }
        }

        return model.loading(changeQuantityFlow.handleUnauthorizedError {
            model.effect { Effect.RestartAppEffect }
        })
    }
}
