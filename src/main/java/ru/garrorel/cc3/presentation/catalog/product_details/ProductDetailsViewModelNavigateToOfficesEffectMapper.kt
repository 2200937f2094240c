/*
 * Maps any state to the office-availability navigation effect, reading the view model's _productId
 * at invoke time and ignoring the state.
 */
package ru.garrorel.cc3.presentation.catalog.product_details

internal class ProductDetailsViewModelNavigateToOfficesEffectMapper(
    private val viewModel: ProductDetailsViewModel
) : (State) -> Effect {
    override fun invoke(state: State): Effect {
        return Effect.NavigateToOfficesAvailabilityEffect(viewModel._productId)
    }
}
