/*
 * Turns each cancel-button click on the order details screen into the CancelRequestedState update.
 */
package ru.garrorel.cc3.presentation.profile.orders.details

import kotlinx.coroutines.flow.FlowCollector

/**
 * ClickButtonCancelCollector — collector для OrderDetails.
 * Преобразует ClickButtonCancelIntent в изменение состояния и передаёт его дальше.
 */
class ClickButtonCancelStateCollector<T>(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: OrderDetailsViewModel,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
                // Fails with ClassCastException on any other value, so upstream must carry only
                // ClickButtonCancelIntent.
                val intent = value as Intent.ClickButtonCancelIntent
                // The same state object is emitted for every click, so repeated clicks give
                // identical updates.
                collector.emit(viewModel.state(CancelRequestedState))
    }
}
