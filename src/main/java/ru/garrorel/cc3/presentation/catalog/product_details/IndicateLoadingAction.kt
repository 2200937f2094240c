/*
 * Sets up a loading builder so that both loading toggles and errors reach the view model as cover
 * state updates.
 */
package ru.garrorel.cc3.presentation.catalog.product_details

import ru.garrorel.cc3.presentation.base.extensions.LoadingBuilder

internal class IndicateLoadingAction(
    private val viewModel: ProductDetailsViewModel
) : ((LoadingBuilder<Pair<(State) -> State, List<(State) -> Effect>>>) -> Unit) {

    override fun invoke(indicateLoading: LoadingBuilder<Pair<(State) -> State, List<(State) -> Effect>>>) {
        // The toggle switches the placeholders and the error handler shows an error cover.
        indicateLoading.run {
            toggle(LoadingToggleHandler(viewModel))
            error(ErrorHandler(viewModel))
        }
    }
}
