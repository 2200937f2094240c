package ru.garrorel.cc3.presentation.profile.orders.list

import java.util.Locale
import ru.garrorel.cc3.domain.base.entities.profile.Order
import ru.garrorel.cc3.presentation.base.extensions.clearAdd

/**
 * Runs on every load result and replaces the lists instead of appending, so reloads never
 * duplicate orders.
 */
internal class OrdersLoadedHandler(
    private val model: OrderListViewModel
) : suspend (Pair<List<Order>, Locale>) -> Unit {

    //region --- Invoke ---

    override suspend fun invoke(data: Pair<List<Order>, Locale>) = with(model) {
        // partition puts orders with isOffline true into the first list.
        val orders = data.first

        val locale = data.second

        // Загруженные заказы
        _orders.clearAdd(orders)

        // Разделение заказов на онлайн и офлайн
        val (offlineOrders, onlineOrders) = orders.partition { it.isOffline }

        // Сохранение офлайн заказов
        _offlineOrders.clearAdd(offlineOrders)

        // Сохранение онлайн заказов
        _onlineOrders.clearAdd(onlineOrders)

        // Сохранение текущей локали
        _locale = locale
    }

    //endregion --- Invoke ---
}
