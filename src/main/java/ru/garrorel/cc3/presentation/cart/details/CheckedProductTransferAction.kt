/*
 * Toggles transfer for one product. It looks the item up across all orders and sends only its id
 * with the checked value to the use case. Each emitted cart is stored on the view model before the
 * state is rebuilt for that emission.
 */
package ru.garrorel.cc3.presentation.cart.details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

import ru.garrorel.cc3.domain.cart.ChangeTransferCartProductsUseCase
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError

class CheckedProductTransferAction(
    private val viewModel: CartViewModel,
    private val changeTransferCartProductsUseCase: ChangeTransferCartProductsUseCase
) {
    operator fun invoke(intent: Intent.ChangeCheckedProductTransferIntent): Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
        val items = viewModel.currentState.orders.flatMap(State.OrderViewObject::items)
        val clickedItem = items.firstOrNull { it.id == intent.productId }
        return when (clickedItem) {
            // An unknown product id yields a single snapshot with an empty block and makes no
            // use-case call.
            null -> flowOf(viewModel.snapshot { })
            else -> viewModel.loading(
                changeTransferCartProductsUseCase(intent.memberId, listOf(clickedItem.id), intent.isChecked)
                    .onEach { viewModel._cart = it }
                    .map { viewModel.state { viewModel.update(this, selectedTab) } }
                    .handleUnauthorizedError { viewModel.effect { Effect.RestartAppEffect } }
            )
        }
    }
}
