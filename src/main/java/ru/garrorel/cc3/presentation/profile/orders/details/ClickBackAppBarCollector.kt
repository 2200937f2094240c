package ru.garrorel.cc3.presentation.profile.orders.details

import kotlinx.coroutines.flow.FlowCollector

/**
 * ClickBackAppBarCollector — collector для OrderDetails.
 * Преобразует ClickBackAppBarIntent в эффект и передаёт его дальше.
 */
class ClickBackAppBarCollector<T>(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val viewModel: OrderDetailsViewModel,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
                // The cast throws ClassCastException for any other value, so the upstream must
                // deliver only this intent type.
                val intent = value as Intent.ClickBackAppBarIntent
                collector.emit(viewModel.effect(NavigateBackEffectFunction))
    }
}
