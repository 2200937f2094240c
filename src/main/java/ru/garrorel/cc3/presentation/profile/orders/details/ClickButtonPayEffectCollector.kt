/*
 * Turns each pay click of the order details screen into the reducer and effect pair that the
 * wrapped collector takes. ClickButtonPayEffectFlow builds one for each collection.
 */
package ru.garrorel.cc3.presentation.profile.orders.details

import kotlinx.coroutines.flow.FlowCollector

/**
 * ClickButtonPayCollector — collector для OrderDetails.
 * Преобразует ClickButtonPayIntent в эффект и передаёт его дальше.
 */
class ClickButtonPayEffectCollector<T>(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: OrderDetailsViewModel,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
                // Any value other than ClickButtonPayIntent fails this cast with
                // ClassCastException, so upstream must be filtered first.
                val intent = value as Intent.ClickButtonPayIntent
                // The intent carries no data, so the effect is built from the view model alone,
                // and viewModel.effect wraps it into the pair.
                collector.emit(viewModel.effect(ToNavigateToPaymentEffect(viewModel)))
    }
}
