/*
 * Maps a checked-price intent to a snapshot pair by passing viewModel.state a reducer built from
 * the intent.
 */
package ru.garrorel.cc3.presentation.catalog.product_details

/**
 * T is bounded to ChangeCheckedPriceIntent, so no cast is needed.
 */
class ChangeCheckedPriceStateMapper<T>(
    private val viewModel: ProductDetailsViewModel
) : (T) -> Pair<State.() -> State, List<State.() -> Effect>> where T: Intent.ChangeCheckedPriceIntent {

    override fun invoke(
        intent: T
    ): Pair<State.() -> State, List<State.() -> Effect>> {
        // Passes the whole intent on, so the state update sees everything it carries.
        return viewModel.state(ProductDetailsViewModelCheckedPriceReducer(intent))
    }

}
