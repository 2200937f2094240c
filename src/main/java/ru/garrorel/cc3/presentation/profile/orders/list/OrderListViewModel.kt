/*
 * Drives the orders history screen as an MVI view model, whose setup block maps each intent flow
 * to state reductions or one-shot effects. A load calls the use case; OrdersLoadedHandler copies
 * each result into the shared order lists and locale, and StateRefresher then rebuilds the visible
 * state for the selected tab. Tab changes reuse those cached lists through updateState without
 * reloading. Loading and failures appear as the cover state, and the handler passed to
 * handleUnauthorizedError emits RestartAppEffect.
 */
package ru.garrorel.cc3.presentation.profile.orders.list

import androidx.compose.material3.MaterialTheme
import com.github.dorvoria.drawable.Flags
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import org.koin.android.annotation.KoinViewModel
import ru.garrorel.cc3.domain.base.entities.profile.Order
import ru.garrorel.cc3.domain.base.extensions.toFormatter
import ru.garrorel.cc3.domain.profile.orders.GetOrdersUseCase
import ru.garrorel.cc3.presentation.base.arch.MviViewModel
import ru.garrorel.cc3.presentation.base.composables.compound.StatusViewObject
import ru.garrorel.cc3.presentation.base.extensions.combine
import ru.garrorel.cc3.presentation.base.extensions.formatAmount
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R

@KoinViewModel
class OrderListViewModel(
    getOrdersUseCase: GetOrdersUseCase
) : MviViewModel<Intent, Effect, State>() {

    //region --- Properties ---

    internal val _orders: MutableList<Order> = mutableListOf()
    /**
     * Orders whose isOffline is false. This list and the offline list are replaced on every load
     * and read by updateState.
     */
    internal val _onlineOrders: MutableList<Order> = mutableListOf()
    /**
     * Orders whose isOffline is true, shown on any tab other than TAB_ONLINE.
     */
    internal val _offlineOrders: MutableList<Order> = mutableListOf()
    /**
     * Starts as the device locale until a load supplies one, then formats the order dates in
     * updateState.
     */
    internal var _locale: Locale = Locale.getDefault()

    //endregion --- Properties ---

    //region --- Init ---

    init {

        setup {

            initialState = State()

            // Loading right after creation, and again on every retry from the error cover
            firstBindReplicableIntent<Intent.FirstBindIntent> {
                loadOrders(getOrdersUseCase)
            }

            intent<Intent.ChangeTabOrderIntent> {
                // Only recomputes the state from the cached lists, with no request. Before the
                // first load finishes, the lists are empty, so the tab shows its empty texts.
                map { state { updateState(it.tabIndex) } }
            }

            intent<Intent.ClickItemOrderIntent> {
                // The effect carries the clicked order's id, and the state stays unchanged.
                map { effect { Effect.NavigateToOrderDetailsEffect(it.id) } }
            }

            // The navigation intents here and below emit effects only and never touch the state.
            intent<Intent.ClickButtonNavigateToCatalogIntent> {
                map { effect { Effect.NavigateToCatalogEffect } }
            }

            intent<Intent.ClickBackAppBarIntent> {
                map { effect { Effect.NavigateBackEffect } }
            }
        }
    }

    //endregion --- Init ---

    //region --- Loading ---

    @OptIn(ExperimentalCoroutinesApi::class)
    private fun Flow<Unit>.loadOrders(
        getOrdersUseCase: GetOrdersUseCase
    ): Flow<Pair<(State) -> State, List<(State) -> Effect>>> = flatMapLatest {
        // flatMapLatest cancels a load still running when a new trigger arrives. onEach must come
        // before the map so the lists are filled before StateRefresher reads them on success.
        getOrdersUseCase()
            .onEach(OrdersLoadedHandler(this@OrderListViewModel))
            .map { state(StateRefresher(this@OrderListViewModel)) }
            .handleUnauthorizedError(RestartAppEffectSource(this@OrderListViewModel))
            .indicateLoading {
                // The start and end of loading arrive as a Boolean, which turns the cover into
                // Loading or clears it.
                toggle(CoverLoadingMapper(this@OrderListViewModel))
                // Any failure that reaches this point becomes an Error cover carrying the
                // throwable.
                error { state(CoverErrorUpdater(it)) }
            }
    }

    //endregion --- Loading ---

    //region --- State ---

    internal fun State.updateState(tabIndex: Int): State {
        // Only index 0 selects the online list. Any other value, such as 1 or 5, selects the
        // offline list and the offline empty texts.
        val orders = if (tabIndex == TAB_ONLINE) _onlineOrders else _offlineOrders
        // Both the visible orders and unpaidTitleIsVisible come from the selected tab's list, so
        // an unpaid order on the other tab does not show the title. With an English locale, a date
        // of 5 March formats as "05 March".
        return copy(
            selectedTabIndex = tabIndex,
            orders = orders.map { it.toObject(DATE_PATTERN.toFormatter(_locale)) },
            unpaidTitleIsVisible = orders.any { it.status == Order.Status.UNPAID },
            emptyTitle = if (tabIndex == TAB_ONLINE) {
                UiText(R.string.orders_history_empty_online_title)
            } else {
                UiText(R.string.orders_history_empty_offline_title)
            },
            emptyDescription = if (tabIndex == TAB_ONLINE) {
                UiText(R.string.orders_history_empty_online_description)
            } else {
                UiText(R.string.orders_history_empty_offline_description)
            }
        )
    }

    //endregion --- State ---

    //region --- Mapping ---

    private fun Order.toObject(formatter: DateTimeFormatter): State.OrderViewObject =
        State.OrderViewObject(
            id,
            UiText(R.string.orders_history_order_date, createdAt.format(formatter)),
            status.toObject(),
            when {
                // Order matters here: the combined case must be checked first, or the isPersonal
                // branch would catch orders that are both personal and transfer.
                isPersonal && isTransfer -> UiText(R.string.orders_history_order_type_simple_and_transfer)
                isPersonal -> UiText(R.string.orders_history_order_type_simple)
                isTransfer -> UiText(R.string.orders_history_order_type_transfer)
                else -> UiText(R.string.orders_history_order_type_none)
            },
            personalBonus.toDouble().formatAmount(false),
            if (transferBonus.equals(0f)) {
                // Only a transfer bonus equal to 0f hides the transfer text; any other amount is
                // formatted into the bonus string.
                UiText.EMPTY
            } else {
                UiText(
                    R.string.orders_history_order_bonuses_transfer_value,
                    transferBonus.toDouble().formatAmount(false)
                )
            },
            price.combine(),
            status == Order.Status.DELIVERED,
            country.isNotEmpty(),
            // Country flag, or the generic delivery image when the country is unknown
            Flags.getOrNull(country) ?: R.drawable.img_app_global_delivery
        )

    /**
     * Because this when is an expression, it must cover every Status, so a new status needs a
     * branch here. Colors are passed as lambdas so MaterialTheme is read where they are invoked,
     * not in the view model.
     */
    private fun Order.Status.toObject(): StatusViewObject = when (this) {
        Order.Status.DELIVERED -> StatusViewObject(
            UiText(R.string.orders_history_order_status_delivered),
            { MaterialTheme.colorScheme.primaryContainer },
            { MaterialTheme.colorScheme.onPrimaryContainer }
        )
        Order.Status.CANCELLED -> StatusViewObject(
            UiText(R.string.orders_history_order_status_canceled),
            { MaterialTheme.colorScheme.errorContainer },
            { MaterialTheme.colorScheme.onErrorContainer }
        )
        Order.Status.SHIPPED -> StatusViewObject(
            UiText(R.string.orders_history_order_status_sent),
            { MaterialTheme.colorScheme.secondaryContainer },
            { MaterialTheme.colorScheme.onSecondaryContainer }
        )
        Order.Status.UNPAID -> StatusViewObject(
            UiText(R.string.orders_history_order_status_waiting_payment),
            { MaterialTheme.colorScheme.tertiaryContainer },
            { MaterialTheme.colorScheme.onTertiaryContainer }
        )
        Order.Status.PAID -> StatusViewObject(
            UiText(R.string.orders_history_order_status_paid),
            { MaterialTheme.colorScheme.surfaceVariant },
            { MaterialTheme.colorScheme.onSurfaceVariant }
        )
    }

    //endregion --- Mapping ---

    companion object {
        /**
         * Two-digit day and full month name in the stored locale, with no year.
         */
        private const val DATE_PATTERN = "dd MMMM"
        /**
         * Index of the online tab; every other index is treated as offline.
         */
        private const val TAB_ONLINE = 0
    }
}
