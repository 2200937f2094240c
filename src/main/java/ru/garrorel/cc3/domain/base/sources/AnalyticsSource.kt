/*
 * Declares event-logging and user-property calls. Each returns a Flow<Unit>, and collecting it
 * reports completion or failure.
 */
package ru.garrorel.cc3.domain.base.sources

import kotlinx.coroutines.flow.Flow
import ru.garrorel.cc3.domain.base.entities.analytics.PurchaseParams

interface AnalyticsSource {
    fun logCommonEvent(event: String, params: Map<String, Any> = emptyMap()): Flow<Unit>
    fun logPurchaseEvent(event: String, purchaseParams: PurchaseParams): Flow<Unit>
    fun setUserProperty(memberId: Long, rank: String): Flow<Unit>
}
