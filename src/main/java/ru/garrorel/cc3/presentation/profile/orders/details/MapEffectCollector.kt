/*
 * Adapts a collector of any element type to the screen's state-and-effects collector. The value
 * itself is never read, so three upstream emissions produce three identical navigate-to-cart pairs
 * downstream.
 */
package ru.garrorel.cc3.presentation.profile.orders.details

import kotlinx.coroutines.flow.FlowCollector

// Maps every upstream value to the navigate-to-cart effect.
internal class MapEffectCollector<T>(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: OrderDetailsViewModel,
): FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector
            .emit(
                viewModel.effect(NavigateToCartEffectFunction)
            )
    }
}
