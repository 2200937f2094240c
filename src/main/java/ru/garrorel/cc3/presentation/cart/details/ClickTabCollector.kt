/*
 * Maps each tab click intent to one reducer–effects pair for the downstream collector.
 */
package ru.garrorel.cc3.presentation.cart.details

import kotlinx.coroutines.flow.FlowCollector

internal class ClickTabCollector(
    private val collector: FlowCollector<Pair<Reducer, Effects>>,
    private val viewModel: CartViewModel,
) : FlowCollector<Intent.ClickTabIntent> {

    override suspend fun emit(value: Intent.ClickTabIntent) {
        // Unlike the delete collectors, the update also receives the view model itself.
        collector.emit(viewModel.state(ClickTabStateUpdate(viewModel, value)))
    }
}
