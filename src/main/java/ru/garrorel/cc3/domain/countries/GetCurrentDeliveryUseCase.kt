/*
 * Picks the active delivery and a language id for it. It reads the system locale, then zips the
 * network's two delivery lists for that locale with either the given delivery id or the stored
 * one. Both lists are joined and searched for that id.
 */
package ru.garrorel.cc3.domain.countries

import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.entities.region.Delivery
import ru.garrorel.cc3.domain.base.entities.region.DeliveryId
import ru.garrorel.cc3.domain.base.extensions.zip
import ru.garrorel.cc3.domain.base.sources.DataStoreSource
import ru.garrorel.cc3.domain.base.sources.NetworkSource
import ru.garrorel.cc3.domain.base.sources.PlatformSource

@Factory
class GetCurrentDeliveryUseCase(
    private val platformSource: PlatformSource,
    private val dataStoreSource: DataStoreSource,
    private val networkSource: NetworkSource
) {
    /**
     * If neither list holds a delivery with the resolved id, first throws and the returned flow
     * fails.
     */
    operator fun invoke(deliveryId: DeliveryId?): Flow<Pair<Delivery, String>> {
        return platformSource.getSystemLocale().flatMapConcat { locale ->
            zip(getDeliveries(locale), getDeliveryId(deliveryId))
                .map { (deliveries, id) ->
                    val delivery = (deliveries.first + deliveries.second).first { it.id == id }
                    // A delivery with exactly one language uses that language's id, while zero or
                    // several languages fall back to the locale's language code, so locale ru-RU
                    // gives "ru".
                    val languageId = delivery.languages.singleOrNull()?.id ?: locale.language

                    delivery to languageId
                }
        }
    }

    /**
     * A caller-supplied id takes priority, and only a null argument falls back to the id saved in
     * the data store.
     */
    private fun getDeliveryId(deliveryId: DeliveryId?): Flow<DeliveryId?> = when (deliveryId) {
        null -> dataStoreSource.getDeliveryId()
        else -> flowOf(deliveryId)
    }

    private fun getDeliveries(locale: Locale): Flow<Pair<List<Delivery>, List<Delivery>>> {
        return networkSource.getDeliveries(locale)
    }
}
