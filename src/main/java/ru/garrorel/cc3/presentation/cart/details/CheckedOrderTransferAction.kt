/*
 * Toggles the transfer flag for a whole cart order and returns a flow of state reducers paired
 * with effect lists. Unchecking goes through the use case under the view model's loading wrapper
 * and rebuilds state on each emission.
 */
package ru.garrorel.cc3.presentation.cart.details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

import ru.garrorel.cc3.domain.cart.ChangeTransferCartProductsUseCase
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError

class CheckedOrderTransferAction(
    private val viewModel: CartViewModel,
    private val changeTransferCartProductsUseCase: ChangeTransferCartProductsUseCase,
) {
    operator fun invoke(intent: Intent.ChangeCheckedOrderTransferIntent): Flow<Pair<(State) -> State, List<(State) -> Effect>>> = when {
        // Unchecking sends every item id of the order with false. If no order matches or it has no
        // items, an empty flow is returned and the state stays as it is.
        !intent.isChecked -> {
            val order = viewModel.currentState.orders.find { it.header.id == intent.memberId }
            val productIds = order?.items?.map(State.ItemViewObject::id).orEmpty()
            if (productIds.isNotEmpty()) {
                val checkedFlow = changeTransferCartProductsUseCase(intent.memberId, productIds, false)
                viewModel.loading(
                    checkedFlow.map { viewModel.state { viewModel.update(this, selectedTab) } }
                        .handleUnauthorizedError { viewModel.effect { Effect.RestartAppEffect } }
                )
            } else flowOf()
        }
        // Checking an order only updates the local state
        else -> flowOf(viewModel.state {
            // Without a matching order the reducer returns the state unchanged. Otherwise the
            // order and each of its items get isTransfer set to true, so an order with three items
            // ends with three flagged items.
            orders.find { it.header.id == intent.memberId }
                ?.let { order ->
                    val changedItems = order.items.map { it.copy(isTransfer = true) }
                    val changedOrder = order.copy(isTransfer = true, items = changedItems)
                    copy(
                        orders = orders.map { oldOrder -> if (oldOrder.header.id == intent.memberId) changedOrder else oldOrder },
                    )
                } ?: this
        })
    }
}
