/*
 * Reducer that clears the transfer flag on the order whose header id matches the intent's
 * memberId, and on all of that order's items.
 */
package ru.garrorel.cc3.presentation.cart.details

class ChangeCheckedOrderTransferStateUpdate(private val intent: Intent.ChangeCheckedOrderTransferIntent) :(State) -> State {
    override fun invoke(state: State): State {
        return state.copy(
            orders = state.orders.map {
                // With no matching id, every order passes through unchanged.
                return@map if (it.header.id == intent.memberId) {
                    it.copy(
                        items = it.items.map { item ->
                            item.copy(isTransfer = false)
                        },
                        isTransfer = false
                    )
                } else {
                    it
                }
            }
        )
    }
}
