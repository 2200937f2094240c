package ru.garrorel.cc3.presentation.profile.orders.details

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import ru.garrorel.cc3.domain.profile.orders.GetOrderDetailsUseCase

/**
 * Forwards each pair from OrderDetailsViewModel.updateFlow into this collector and suspends until
 * that flow completes, so later emissions wait for it.
 */
internal suspend fun FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>.emitUpdates(useCase: GetOrderDetailsUseCase, viewModel: OrderDetailsViewModel) {
    emitAll(OrderDetailsViewModel.updateFlow(useCase, viewModel))
}
