/*
 * Turns each back app-bar click intent it receives into the pair built by
 * viewModel.effect(ToBackEffect), and passes that pair to the downstream collector given at
 * construction.
 */
package ru.garrorel.cc3.presentation.catalog.product_details

import kotlinx.coroutines.flow.FlowCollector

internal class ClickBackAppBarEffectCollector<T>(
    private val downstream: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: ProductDetailsViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        @Suppress("UNCHECKED_CAST")
        value as Intent.ClickBackAppBarIntent
        downstream.emit(
            viewModel.effect(
                ToBackEffect
            )
        )
    }

}
