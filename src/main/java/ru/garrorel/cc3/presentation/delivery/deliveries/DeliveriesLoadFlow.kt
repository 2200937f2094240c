/*
 * Builds the delivery loading pipeline: each pair from the use case is stored in the view model,
 * then mapped into state and effect actions. Unauthorized errors become an app restart, and
 * loading is indicated through IndicateLoading.
 */
package ru.garrorel.cc3.presentation.delivery.deliveries

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

import ru.garrorel.cc3.domain.base.usecases.GetDeliveriesUseCase
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading

class DeliveriesLoadFlow(
    private val getDeliveriesUseCase: GetDeliveriesUseCase,
    private val viewModel: DeliveriesViewModel
) {
    suspend operator fun invoke(unit: Unit): Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
        // The flow is cold, so nothing loads until the result is collected; onEach stores each
        // pair before DeliveriesMapFlow maps that same pair.
        val deliveries = getDeliveriesUseCase()
            .onEach { StoreDeliveries(viewModel)(it) }
        val loadDeliveries = DeliveriesMapFlow(deliveries, viewModel)
            .handleUnauthorizedError(RestartAppOnError(viewModel))
            .indicateLoading(IndicateLoading(viewModel))
        return loadDeliveries
    }
}
