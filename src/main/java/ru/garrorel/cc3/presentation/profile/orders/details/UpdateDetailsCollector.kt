package ru.garrorel.cc3.presentation.profile.orders.details

import kotlinx.coroutines.flow.FlowCollector
import ru.garrorel.cc3.domain.base.entities.profile.OrderDetails

// Turns each loaded order details value into a state change of the view model.
internal class UpdateDetailsCollector<T: OrderDetails>(
    private val collector: FlowCollector<Pair<State.() -> State, List<State.() -> Effect>>>,
    val viewModel: OrderDetailsViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val details = value as OrderDetails
        // Every details value yields one state change built with this view model; emit suspends
        // until downstream accepts it.
        collector.emit(viewModel.state(UpdateOrderDetailsState(viewModel, details)))
    }
}
