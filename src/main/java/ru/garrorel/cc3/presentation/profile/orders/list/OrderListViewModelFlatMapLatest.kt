package ru.garrorel.cc3.presentation.profile.orders.list

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

import ru.garrorel.cc3.domain.profile.orders.GetOrdersUseCase
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading

class OrderListViewModelFlatMapLatest(
    private val getOrdersUseCase: GetOrdersUseCase,
    private val viewModel: OrderListViewModel,
) {
    // Reloads the orders for every trigger and forwards the resulting state updates
    suspend fun invoke(collector: FlowCollector<Any?>, o: Any?) {
        // The trigger o is not read. OrdersLoadedHandler sees each loaded value before the map
        // turns it into state; the error and loading wrappers sit outside that mapping.
        collector.emitAll(
            getOrdersUseCase.invoke()
                .onEach { OrdersLoadedHandler(viewModel)(it) }
                .map { viewModel.state(StateRefresher(viewModel)) }
                .handleUnauthorizedError(RestartAppEffectSource(viewModel))
                .indicateLoading(OrderListViewModelIndicateLoading(viewModel))
        )
    }
}
