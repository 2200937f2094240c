/*
 * Reducer that updates state through the model. It keeps the current selected tab when a
 * recommendation exists and passes null otherwise.
 */
package ru.garrorel.cc3.presentation.cart.details

import ru.garrorel.cc3.domain.base.entities.cart.Recommendation

class UpdateSelectedTabAfterAll(
    private val model: CartViewModel,
    private val recommendation: Recommendation?
) : (State) -> State {

    override fun invoke(state: State): State {
        return model.update(
            state = state,
            selectedTab = recommendation?.let { state.selectedTab }
        )
    }

}
