/*
 * Reducer that sets the transfer flag on the order whose header id equals the intent's memberId.
 */
package ru.garrorel.cc3.presentation.cart.details

class CheckedOrderSnapshotUpdate(private val intent: Intent.ChangeCheckedOrderTransferIntent) : (State) -> State {
    override fun invoke(state: State): State {
        return state.copy(
            orders = state.orders.map {
                return@map if (it.header.id == intent.memberId) {
                    // Items keep their own isTransfer values here.
                    it.copy(
                        isTransfer = true
                    )
                } else {
                    it
                }
            }
        )
    }
}
