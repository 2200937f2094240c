/*
 * Forwards analytics calls to each service in its list, which holds one Firebase-backed service
 * created and initialised in the constructor. Koin builds a single instance when the container
 * starts.
 */
package ru.garrorel.cc3.data.analytics

import android.content.Context
import org.koin.core.annotation.Single
import ru.garrorel.cc3.data.analytics.services.FirebaseAnalyticsService
import ru.garrorel.cc3.domain.base.entities.analytics.PurchaseParams

@Single(createdAtStart = true)
class AnalyticsManager(context: Context) {
    private val analyticServices: MutableList<FirebaseAnalyticsService> = mutableListOf()

    init {
        analyticServices.add(FirebaseAnalyticsService(context))
        // Runs after the add, so each listed service is initialised once before any logging call.
        analyticServices.forEach { it.init() }
    }

    fun setUserProperty(memberId: String, rank: String) {
        analyticServices.forEach { it.setUserProperty(memberId, rank) }
    }

    fun logEvent(event: String, params: Map<String, Any> = emptyMap()) {
        analyticServices.forEach { service ->
            service.logCommonEvent(event, params.map {
                // Keys and the toString of each value are lowercased, so {"Screen": 5} reaches the
                // services as {"screen": "5"}.
                it.key.lowercase() to it.value.toString().lowercase()
            }.toMap())
        }
    }

    fun logPurchase(event: String, purchaseParams: PurchaseParams) {
        analyticServices.forEach { service ->
            service.logPurchaseEvent(event, purchaseParams)
        }
    }
}
