/*
 * Fetches the past year's orders with the stored session token and pairs them with the current
 * locale.
 */
package ru.garrorel.cc3.domain.profile.orders

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.entities.profile.Order
import ru.garrorel.cc3.domain.base.extensions.zip
import ru.garrorel.cc3.domain.base.sources.DataStoreSource
import ru.garrorel.cc3.domain.base.sources.NetworkSource
import ru.garrorel.cc3.domain.base.usecases.GetLocaleUseCase

@Factory
class GetOrdersUseCase(
    private val dataStoreSource: DataStoreSource,
    private val networkSource: NetworkSource,
    private val getLocaleUseCase: GetLocaleUseCase
) {
    /**
     * The project's zip helper joins the orders flow and the locale flow into pairs.
     */
    operator fun invoke(): Flow<Pair<List<Order>, Locale>> = zip(getOrders(), getLocaleUseCase())

    private fun getOrders() = dataStoreSource.getSessionToken().flatMapConcat {
        // The cutoff is one year before today by the system clock, recomputed for each token and
        // formatted by ISO_DATE as year-month-day.
        networkSource.getOrders(
            it,
            fromDate = LocalDate.now()
                .minusYears(1)
                .format(DateTimeFormatter.ISO_DATE)
        )
    }
}
