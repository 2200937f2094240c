/*
 * Maps each delete-cart-product click intent to exactly one reducer–effects pair for the
 * downstream collector.
 */
package ru.garrorel.cc3.presentation.cart.details

import kotlinx.coroutines.flow.FlowCollector

internal class ClickDeleteCartProductCollector(
    private val collector: FlowCollector<Pair<Reducer, Effects>>,
    private val viewModel: CartViewModel,
) : FlowCollector<Intent.ClickButtonDeleteCartProductIntent> {

    override suspend fun emit(value: Intent.ClickButtonDeleteCartProductIntent) {
        // The intent is wrapped in ShowDeleteCartProductDialog before viewModel.state builds the
        // pair.
        collector.emit(viewModel.state(ShowDeleteCartProductDialog(value)))
    }
}
