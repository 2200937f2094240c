/*
 * Loads sales offices once a permission result arrives and turns each result into a state for the
 * office screen. Each emitted pair of offices and location becomes a MapAndOfficesUpdate, which is
 * applied through viewModel.state. Unauthorized errors are routed to RestartAppAction. The loading
 * wrapper toggles the cover loader and reports errors as an ErrorCoverUpdate.
 */
package ru.garrorel.cc3.presentation.profile.offices

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ru.garrorel.cc3.domain.profile.sales_offices.GetSalesOfficesUseCase
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading

internal class SalesOfficesLoader(
    private val getSalesOfficesUseCase: GetSalesOfficesUseCase,
    private val viewModel: OfficesViewModel
) : suspend (Intent.ReceivePermissionResultIntent) -> Flow<Pair<(State) -> State, List<(State) -> Effect>>> {

    override suspend fun invoke(intent: Intent.ReceivePermissionResultIntent): Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
        // Passes the permission result straight to the use case; OfficesLoaded runs on each
        // loaded item before it is turned into a state.
        return getSalesOfficesUseCase(intent.isGranted)
            .onEach(OfficesLoaded(viewModel))
            .map {
                val (salesOffices, location) = it
                // The offices are converted to view objects once here, so the mutation receives
                // both the domain list and its view form.
                val salesOfficesVO = salesOffices.map(viewModel::toObject)
                val state = MapAndOfficesUpdate(salesOffices, location, salesOfficesVO)
                viewModel.state(state)
            }
            .handleUnauthorizedError(
                RestartAppAction(viewModel)
            )
            .indicateLoading {
                toggle(CoverLoadingAction(viewModel))
                error { viewModel.state(ErrorCoverUpdate(it)) }
            }
    }
}
