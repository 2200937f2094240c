/*
 * Asks the view model for an effect result built from RestartAppEffectMapper.
 */
package ru.garrorel.cc3.presentation.catalog.product_details

internal class RestartAppEffectAction(
    private val viewModel: ProductDetailsViewModel
) : (() -> Pair<(State) -> State, List<(State) -> Effect>>) {
    override fun invoke() =
        viewModel.effect(RestartAppEffectMapper)
}
