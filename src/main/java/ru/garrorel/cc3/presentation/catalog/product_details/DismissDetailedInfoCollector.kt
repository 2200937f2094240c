/*
 * Maps a dismissal of the detailed info bottom sheet to the state-and-effects pair the view model
 * builds from its hide reducer.
 */
package ru.garrorel.cc3.presentation.catalog.product_details

class DismissDetailedInfoCollector<T>(
    private val viewModel: ProductDetailsViewModel
) : (T) -> Pair<State.() -> State, List<State.() -> Effect>> where T: Intent.DismissBottomSheetDetailedInfoIntent {

    override fun invoke(
        intent: T
    ): Pair<State.() -> State, List<State.() -> Effect>> {
        // The intent's fields play no part in the result.
        return viewModel.state(ProductDetailsViewModelHideDetailedInfoReducer)
    }

}
