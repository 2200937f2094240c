/*
 * Maps any cart state to the order checkout navigation effect.
 */
package ru.garrorel.cc3.presentation.cart.details

internal object NavigateToOrderCheckoutMapper : (State) -> Effect {

    override fun invoke(model: State): Effect {
        return Effect.NavigateToOrderCheckoutEffect
    }
}
