/*
 * Builds the next state from a price-choice intent, storing its club-price flag and picking a
 * matching cart button.
 */
package ru.garrorel.cc3.presentation.catalog.product_details

import ru.garrorel.cc3.domain.base.entities.catalog.CartButtonState

internal class ProductDetailsViewModelCheckedPriceReducer(
    private val intent: Intent.ChangeCheckedPriceIntent
) : (State) -> State {
    override fun invoke(state: State): State = with(intent) {
        state.copy(
            isClubPriceSelected = intent.isClubPriceSelected,
            cartButtonState = when (state.cartButtonState) {
                is CartButtonState.Counter -> {
                    // A Counter button is kept as it is, so switching price never resets it.
                    state.cartButtonState
                }
                else -> {
                    // Inside with(intent) this name reads the intent's flag, the same value just
                    // stored.
                    if (isClubPriceSelected) CartButtonState.RegisterButton
                    else CartButtonState.AddButton()
                }
            }
        )
    }
}
