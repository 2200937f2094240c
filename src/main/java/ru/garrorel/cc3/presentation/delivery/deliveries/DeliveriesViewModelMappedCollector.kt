package ru.garrorel.cc3.presentation.delivery.deliveries

import kotlin.Pair
import kotlinx.coroutines.flow.FlowCollector

class DeliveriesViewModelMappedCollector<T>(
    private val collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
    private val model: DeliveriesViewModel,
) : FlowCollector<T> {
    /**
     * A value of any other type makes the cast throw ClassCastException, ending upstream
     * collection.
     */
    override suspend fun emit(value: T) {
        // Every value reaching this collector is expected to be a back-button click
        value as Intent.ClickBackAppBarIntent
        // Emit suspends until downstream has taken the pair.
        model
            .effect { Effect.NavigateBackEffect }
            .let { pair -> collector.emit(pair) }
    }

}
