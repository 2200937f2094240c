package ru.garrorel.cc3.presentation.profile.orders.details

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import ru.garrorel.cc3.domain.profile.orders.GetOrderDetailsUseCase

/**
 * Suspends until updateFlow completes and forwards every item it emits.
 */
internal suspend fun FlowCollector<Any?>.emitUpdates(useCase: GetOrderDetailsUseCase, viewModel: OrderDetailsViewModel) {
    emitAll(updateFlow(useCase, viewModel))
}
