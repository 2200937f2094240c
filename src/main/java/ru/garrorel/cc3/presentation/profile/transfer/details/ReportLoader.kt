/*
 * Fetches the transfer report and feeds it into the view model. Each emission first replaces the
 * model's order and branch lists, then rebuilds state with both lists filtered by an empty query
 * and the cover cleared. Unauthorized errors emit a restart effect, and errors reaching the
 * loading handler set an error cover carrying the first-bind intent.
 */
package ru.garrorel.cc3.presentation.profile.transfer.details

import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

import ru.garrorel.cc3.domain.base.entities.profile.TransferReport.TransferBranch
import ru.garrorel.cc3.domain.base.entities.profile.TransferReport.TransferOrder
import ru.garrorel.cc3.domain.profile.transfer_account.GetTransferReportUseCase
import ru.garrorel.cc3.presentation.base.extensions.clearAdd
import ru.garrorel.cc3.presentation.base.extensions.data
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading
import ru.garrorel.cc3.presentation.resources.R

class ReportLoader(
    private val getTransferReportUseCase: GetTransferReportUseCase,
    private val model: TransferDetailsViewModel
) {
    suspend infix fun load(unit: Unit) = getTransferReportUseCase()
        .onEach {
            val orders: List<TransferOrder> = it.first.orders
            val branches: List<TransferBranch> = it.first.branches
            // The replacement happens in onEach, which runs before map for the same emission.
            model._orders.clearAdd(orders)
            model._branches.clearAdd(branches)
        }
        .map {
            // Removes the cover and sets the order search hint.
            model.state {
                copy(
                    ordersByDate = model.filterOrders(""),
                    branches = model.filterBranches(""),
                    coverState = null,
                    searchHintId = R.string.transfer_details_search_order
                )
            }
        }
        .handleUnauthorizedError { model.effect { Effect.RestartAppEffect } }
        .indicateLoading {
            // A true loading flag shows the Loading cover, and a false one clears the cover.
            toggle { model.state { copy(coverState = if (it) State.CoverState.Loading else null) } }
            error {
                model.state { copy(coverState = State.CoverState.Error(it.data, Intent.FirstBindIntent)) }
            }
        }
}
