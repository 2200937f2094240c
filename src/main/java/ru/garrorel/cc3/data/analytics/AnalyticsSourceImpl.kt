/*
 * Adapts AnalyticsManager to the domain AnalyticsSource interface by wrapping each call in a cold
 * Flow that emits Unit once the manager call returns. Nothing is logged until the flow is
 * collected, and each collection repeats the call.
 */
package ru.garrorel.cc3.data.analytics

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.koin.core.annotation.Single
import ru.garrorel.cc3.domain.base.entities.analytics.PurchaseParams
import ru.garrorel.cc3.domain.base.sources.AnalyticsSource

@Single
internal class AnalyticsSourceImpl(
    private val analyticsManager: AnalyticsManager,
) : AnalyticsSource {
    /**
     * The numeric member id is passed to the manager as its decimal string.
     */
    override fun setUserProperty(memberId: Long, rank: String): Flow<Unit> = flow {
        analyticsManager.setUserProperty(memberId = memberId.toString(), rank = rank)
        emit(Unit)
    }

    override fun logCommonEvent(event: String, params: Map<String, Any>): Flow<Unit> = flow {
        analyticsManager.logEvent(event = event, params = params)
        emit(Unit)
    }

    override fun logPurchaseEvent(event: String, purchaseParams: PurchaseParams): Flow<Unit> =
        flow {
            analyticsManager.logPurchase(event, purchaseParams)
            emit(Unit)
        }
}
