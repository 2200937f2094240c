package ru.garrorel.cc3.presentation.cart.details

import ru.garrorel.cc3.domain.base.entities.cart.Recommendation

/**
 * Built per emitted pair, so the tab check always uses the latest recommendation rather than an
 * earlier one.
 */
class UpdateSelectedTab(
    private val model: CartViewModel,
    private val recommendation: Recommendation?
) : (State) -> State {

    override fun invoke(state: State): State {
        // The selected tab is kept only while there is a recommendation
        return model.update(
            state = state,
            selectedTab = recommendation?.let { state.selectedTab }
        )
    }

}
