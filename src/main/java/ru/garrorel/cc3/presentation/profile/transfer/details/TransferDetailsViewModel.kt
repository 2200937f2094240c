/*
 * Turns a transfer report into the state of a screen that lists transfer orders and branch
 * balances. The first-bind intent loads the report and keeps its orders, branches and locale in
 * mutable fields. It then publishes them as order view objects grouped by date and as branch view
 * objects. Loading and failure set a cover state, and an unauthorized error emits a restart
 * effect. Tab, search and back intents go to separate handler classes that receive this view
 * model, while filterOrders and filterBranches rebuild lists from the stored report data.
 */
package ru.garrorel.cc3.presentation.profile.transfer.details

import java.time.format.DateTimeFormatter
import java.util.Locale

import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

import org.koin.android.annotation.KoinViewModel

import ru.garrorel.cc3.domain.base.entities.profile.OrderType
import ru.garrorel.cc3.domain.base.entities.profile.TransferReport.TransferBranch
import ru.garrorel.cc3.domain.base.entities.profile.TransferReport.TransferOrder
import ru.garrorel.cc3.domain.base.extensions.toFormatter
import ru.garrorel.cc3.domain.profile.transfer_account.GetTransferReportUseCase
import ru.garrorel.cc3.presentation.base.arch.MviViewModel
import ru.garrorel.cc3.presentation.base.extensions.clearAdd
import ru.garrorel.cc3.presentation.base.extensions.data
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading
import ru.garrorel.cc3.presentation.resources.R

@KoinViewModel
class TransferDetailsViewModel(
    getTransferReportUseCase: GetTransferReportUseCase,
) : MviViewModel<Intent, Effect, State>() {

    /**
     * Locale from the latest report, used by filterOrders so that search results format dates the
     * same way as the initial load; before any report arrives it is the device default.
     */
    private var _locale: Locale = Locale.getDefault()
    /**
     * Unfiltered data from the last report; the filters read these lists rather than the current
     * state, so each query starts from the full report instead of an already narrowed list.
     */
    internal val _orders = mutableListOf<TransferOrder>()
    internal val _branches = mutableListOf<TransferBranch>()

    init {
        setup {
            initialState = State()

            // Loads the report once on start and again on every retry from the error cover.
            firstBindReplicableIntent<Intent.FirstBindIntent> {
                // flatMapConcat runs loads one after another, so a retry waits for the previous
                // report flow to complete instead of cancelling it.
                flatMapConcat {
                    getTransferReportUseCase()
                        .onEach { (report, locale) ->
                            _locale = locale
                            _orders.clearAdd(report.orders)
                            _branches.clearAdd(report.branches)
                        }
                        .map {
                            state {
                                // The formatter uses the locale carried with the emitted report,
                                // the same value just stored in _locale, so "d MMMM" prints the
                                // day and the full localized month name, such as "5 March" in
                                // English.
                                val orderDateFormatter = DATE_PATTERN.toFormatter(it.second)
                                // groupBy keeps dates in first-seen order, so sections follow the
                                // report's order sequence; because the pattern has no year, orders
                                // from the same day and month of different years land in one
                                // section.
                                copy(
                                    ordersByDate = _orders.map { order ->
                                        order.toObject(orderDateFormatter)
                                    }.groupBy { order -> order.date },
                                    branches = _branches.map { branch -> branch.toObject() },
                                    searchHintId = R.string.transfer_details_search_order,
                                    ordersListIsEmpty = _orders.isEmpty(),
                                )
                            }
                        }
                        .handleUnauthorizedError { effect { Effect.RestartAppEffect } }
                        .indicateLoading {
                            toggle { state { copy(coverState = if (it) State.CoverState.Loading else null) } }
                            // The error cover carries FirstBindIntent as its retry action, which
                            // re-enters the replicable handler above.
                            error { state { copy(coverState = State.CoverState.Error(it.data, Intent.FirstBindIntent)) } }
                        }
                }
            }

            intent<Intent.ClickTabIntent> {
                TransferDetailsViewModelLambda01Map1(this, this@TransferDetailsViewModel)
            }

            intent<Intent.ChangeTextSearchIntent> {
                TransferDetailsViewModelLambda02Map1(this, this@TransferDetailsViewModel)
            }

            intent<Intent.ClickBackAppBarIntent> {
                TransferDetailsViewModelLambda03Map1(this, this@TransferDetailsViewModel)
            }
        }
    }

    /**
     * Matching is a case-sensitive substring test over the listed fields, with numbers compared
     * through toString. For example, "12" matches order number 312 or client id 1205. Points are
     * matched before the sign is added, so "+5" never matches but "5.0" does. An empty query
     * returns every order.
     */
    internal fun filterOrders(query: String): Map<String, List<State.TransferOrderViewObject>> {
        val formatter = DATE_PATTERN.toFormatter(_locale)
        return (
            if (query.isEmpty()) {
                _orders
            } else {
                _orders.filter {
                    it.branchId.toString().contains(query) ||
                        it.branchCityName.contains(query) ||
                        it.orderNumber.toString().contains(query) ||
                        it.clientId.toString().contains(query) ||
                        it.clientSurname.contains(query) ||
                        it.clientName.contains(query) ||
                        it.points.toString().contains(query)
                }
            }
            ).map { order -> order.toObject(formatter) }
            .groupBy { it.date }
    }

    /**
     * Uses the same substring rule as filterOrders but only on city, id and balance, and returns a
     * flat list with no date grouping; an empty query returns all branches.
     */
    internal fun filterBranches(query: String): List<State.TransferBranchViewObject> {
        return (
            if (query.isEmpty()) {
                _branches
            } else {
                _branches.filter {
                    it.branchCityName.contains(query) ||
                        it.branchId.toString().contains(query) ||
                        it.balance.toString().contains(query)
                }
            }
            ).map { branch -> branch.toObject() }
    }

    /**
     * The formatter is passed in so that both the initial load and the search use a
     * locale-specific date format without building it per order.
     */
    private fun TransferOrder.toObject(
        formatter: DateTimeFormatter,
    ) = State.TransferOrderViewObject(
        branchId = branchId,
        branchCityName = branchCityName,
        orderNumber = orderNumber,
        date = date.format(formatter),
        orderType = when (orderType) {
            OrderType.TRANSFER_ORDER -> R.string.transfer_details_type_transfer_order
            OrderType.TRANSFER -> R.string.transfer_details_type_transfer
            OrderType.CORRECTION -> R.string.transfer_details_type_correction
            OrderType.AUTO_DOWNS -> R.string.transfer_details_type_auto_downs
            OrderType.RETURN_GOODS -> R.string.transfer_details_type_return_goods
        },
        pointsResult = points.withSign(),
        clientId = clientId,
        clientSurname = clientSurname,
        clientName = clientName,
        clientResult = "$clientSurname ${clientName.take(1)}.",
        clientIsVisible = clientSurname.isNotEmpty(),
        pointsColor = { TransferDetailsViewModelToObject1(this)() },
    )

    private fun TransferBranch.toObject() = State.TransferBranchViewObject(
        branchId = branchId,
        branchCityName = branchCityName,
        balance = balance.withSign(),
        balanceColor = { TransferDetailsViewModelToObject2(this)() },
    )

    /**
     * Extensions.
     */
    private fun Float.withSign(): String = (if (this > 0) "+" else "") + this

    companion object {
        private const val DATE_PATTERN = "d MMMM"

        const val ORDERS_TAB_INDEX = 0
        const val BRANCHES_TAB_INDEX = 1
    }
}
