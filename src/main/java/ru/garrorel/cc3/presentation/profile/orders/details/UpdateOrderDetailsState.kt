/*
 * Reducer that applies loaded OrderDetails to the state. It sets the app bar title from a string
 * resource formatted with the view model's order id, and stores the order produced by
 * viewModel.toObject; all other fields are copied unchanged.
 */
package ru.garrorel.cc3.presentation.profile.orders.details

import ru.garrorel.cc3.domain.base.entities.profile.OrderDetails
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

class UpdateOrderDetailsState(
    private val viewModel: OrderDetailsViewModel,
    private val details: OrderDetails
) : (State) -> State {
    override fun invoke(
        state: State
    ) = state.copy(
        appBarTitle = UiText(R.string.orders_details_appbar, viewModel._orderId),
        order = viewModel.toObject(details)
    )
}
