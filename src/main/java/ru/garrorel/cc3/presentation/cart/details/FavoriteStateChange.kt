/*
 * Reducer that sets one item's favorite to the opposite of the value captured before the toggle.
 * Because it uses that captured value, applying it twice gives the same result as applying it
 * once.
 */
package ru.garrorel.cc3.presentation.cart.details

import ru.garrorel.cc3.presentation.base.composables.simple.buttons.FavoriteState

class FavoriteStateChange(private val viewModel: CartViewModel, private val clickedItem: State.ItemViewObject, private val isFavoriteBefore: Boolean): (State) -> State {

    override fun invoke(currentState: State) = viewModel.changeItem(currentState, clickedItem.id) {
        copy(favoriteState = FavoriteState(!isFavoriteBefore, false))
    }
}
