/*
 * Builds a NavigateToPaymentEffect that carries the view model's order id; the state passed in is
 * not read.
 */
package ru.garrorel.cc3.presentation.profile.orders.details

class ToNavigateToPaymentEffect(
    private val viewModel: OrderDetailsViewModel
) : (State) -> Effect {
    override fun invoke(state: State): Effect {
        return Effect.NavigateToPaymentEffect(viewModel._orderId)
    }
}
