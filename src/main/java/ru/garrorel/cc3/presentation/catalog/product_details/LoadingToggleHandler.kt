/*
 * Maps each change of the loading flag to the view model's state result for a CoverStateUpdate.
 */
package ru.garrorel.cc3.presentation.catalog.product_details

internal class LoadingToggleHandler(
    private val viewModel: ProductDetailsViewModel
) : ((Boolean) -> Pair<(State) -> State, List<(State) -> Effect>>) {
    override fun invoke(isLoading: Boolean) =
        viewModel.state(CoverStateUpdate(isLoading))
}
