/*
 * Switches the screen to the orders tab, index 0, and activates the orders button.
 */
package ru.garrorel.cc3.presentation.profile.transfer.details

import ru.garrorel.cc3.presentation.resources.R

class OrderSearchUpdate(
    private val model: TransferDetailsViewModel
) : (State) -> State {

    override fun invoke(state: State): State {
        // The query comes from model.currentState rather than the passed state; branches stay as
        // they were.
        return state.copy(
            ordersByDate = model.filterOrders(model.currentState.query),
            searchHintId = R.string.transfer_details_search_order,
            ordersButtonIsActive = true,
            selectedTabIndex = 0
        )
    }
}
