/*
 * Reacts to a permission-result intent by streaming country-id-driven effects into the given
 * collector when permission is granted, and emitting nothing otherwise.
 */
package ru.garrorel.cc3.presentation.delivery.deliveries

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import ru.garrorel.cc3.domain.countries.GetCountryIdUseCase
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading

class DeliveriesCountryTransform(
    private val getCountryIdUseCase: GetCountryIdUseCase,
    private val viewModel: DeliveriesViewModel
) {
    suspend operator fun invoke(
        collector: FlowCollector<Pair<(State) -> State, List<(State) -> Effect>>>,
        upstream: Intent
    ) {
        val flow =
            if ((upstream as Intent.ReceivePermissionResultIntent).isGranted) {
                DeliveriesCountryIdFlow(getCountryIdUseCase(), viewModel)
                    .handleUnauthorizedError(RestartAppProvider(viewModel))
                    .indicateLoading(LoadingToggle(viewModel))
            } else {
                emptyFlow()
            }
        // emitAll suspends until the chosen flow completes; with emptyFlow it returns at once.
        collector.emitAll(flow)
    }
}
