/*
 * Contract each analytics backend implements: one-time setup, generic and purchase events, and
 * user identification with a rank.
 */
package ru.garrorel.cc3.data.analytics.services

import ru.garrorel.cc3.domain.base.entities.analytics.PurchaseParams

interface AnalyticsService {
    fun init()

    fun logCommonEvent(event: String, params: Map<String, Any>)

    fun logPurchaseEvent(event: String, purchaseParams: PurchaseParams)

    fun setUserProperty(memberId: String, rank: String)

    companion object {
        const val PROPERTY_GRADE = "user_grade"
    }
}
