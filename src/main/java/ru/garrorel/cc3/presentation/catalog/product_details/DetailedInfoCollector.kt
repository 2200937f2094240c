/*
 * Maps a detailed-information click to the state-and-effects pair the view model builds from its
 * show reducer.
 */
package ru.garrorel.cc3.presentation.catalog.product_details

class DetailedInfoCollector<T>(
    private val viewModel: ProductDetailsViewModel
) : (T) -> Pair<State.() -> State, List<State.() -> Effect>> where T: Intent.ClickItemDetailedInformationIntent {

    override fun invoke(
        intent: T
    ): Pair<State.() -> State, List<State.() -> Effect>> {
        // Every intent of this type gets the same result, whatever its fields hold.
        return viewModel.state(ProductDetailsViewModelShowDetailedInfoReducer)
    }

}
