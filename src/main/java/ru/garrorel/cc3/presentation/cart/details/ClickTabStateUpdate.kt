/*
 * Reducer turning a clicked tab index into a State.Tab that the view model applies.
 */
package ru.garrorel.cc3.presentation.cart.details

class ClickTabStateUpdate(private val model: CartViewModel, private val intent: Intent.ClickTabIntent,) : (State) -> State {
    override fun invoke(state: State): State {
        return model.update(state, State.Tab.fromIndex(intent.index))
    }
}
