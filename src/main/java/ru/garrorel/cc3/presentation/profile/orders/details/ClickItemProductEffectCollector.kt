/*
 * Turns each product click of the order details screen into the reducer and effect pair that the
 * wrapped collector takes. ClickItemProductEffectFlow builds one for each collection.
 */
package ru.garrorel.cc3.presentation.profile.orders.details

import kotlinx.coroutines.flow.FlowCollector

/**
 * ClickItemProductCollector — collector для OrderDetails.
 * Преобразует ClickItemProductIntent в эффект и передаёт его дальше.
 */
class ClickItemProductEffectCollector<T>(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: OrderDetailsViewModel,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
                // Throws ClassCastException unless the upstream emits only ClickItemProductIntent;
                // the cast intent is passed to clickItemProductEffect.
                val intent = value as Intent.ClickItemProductIntent
                // The clicked intent, with its productId, builds the navigation function, and
                // viewModel.effect wraps it, so each click gives one pair.
                collector.emit(viewModel.effect(NavigateToProductDetailsFunction(intent)))
    }
}
