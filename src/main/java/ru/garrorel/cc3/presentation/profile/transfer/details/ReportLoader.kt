package ru.garrorel.cc3.presentation.profile.transfer.details

import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

import ru.garrorel.cc3.domain.profile.transfer_account.GetTransferReportUseCase
import ru.garrorel.cc3.presentation.base.extensions.data
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading
import ru.garrorel.cc3.presentation.resources.R

class ReportLoader(
    private val getTransferReportUseCase: GetTransferReportUseCase,
    private val model: TransferDetailsViewModel
) {
    /**
     * Stores the unfiltered lists on the model before the state is replaced, so filtering starts
     * from the full report.
     */
    suspend infix fun load(unit: Unit) = getTransferReportUseCase()
        .onEach {
            val orders: List<Order> = it.first
            val branches: List<Branch> = it.second
            model.orders = orders
            model.branches = branches
        }
        .map {
            // Returns to the default cover with the order search hint.
            model.state {
                copy(
                    orders = it.first,
                    branches = it.second,
                    coverState = State.CoverState.Default,
                    searchHint = R.string.transfer_details_search_order
                )
            }
        }
        .handleUnauthorizedError { model.unauthorizedRetry(Intent.FirstBindIntent) }
        .indicateLoading {
            toggle { model.state { copy(isLoading = it) } }
            error {
                // The error cover holds FirstBindIntent so its retry repeats this load.
                model.state { copy(coverState = State.CoverState.Error(it.data, Intent.FirstBindIntent)) }
            }
        }
}
