/*
 * Turns a loading failure into the view model's state result, built from an ErrorStateUpdate.
 */
package ru.garrorel.cc3.presentation.catalog.product_details

internal class ErrorHandler(
    private val viewModel: ProductDetailsViewModel
) : ((Throwable) -> Pair<(State) -> State, List<(State) -> Effect>>) {
    override fun invoke(error: Throwable) =
        viewModel.state(ErrorStateUpdate(error))
}
