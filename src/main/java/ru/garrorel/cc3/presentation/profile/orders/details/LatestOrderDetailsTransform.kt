/*
 * Turns an incoming intent into state-reducer and effect-builder pairs, taken from
 * OrderDetailsViewModel.updateFlow for the held use case and model.
 */
package ru.garrorel.cc3.presentation.profile.orders.details

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

import ru.garrorel.cc3.domain.profile.orders.GetOrderDetailsUseCase

/**
 * On each upstream trigger, forwards a freshly built order details flow downstream.
 */
class LatestOrderDetailsTransform(
    private val getOrderDetailsUseCase: GetOrderDetailsUseCase,
    private val model: OrderDetailsViewModel
) {
    suspend operator fun invoke(
        collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
        intent: Any?
    ) {
        // emitAll collects the new flow to completion, so invoke suspends until that flow has
        // emitted its last pair.
        collector.emitAll(
            OrderDetailsViewModel.updateFlow(getOrderDetailsUseCase, model)
        )
    }
}
