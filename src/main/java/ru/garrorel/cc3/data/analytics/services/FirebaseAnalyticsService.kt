/*
 * Sends events and user properties to Firebase Analytics through the instance obtained for the
 * given context. Generic events become a Bundle with truncated, lowercased keys and a put method
 * chosen by value type. Purchases become a Bundle holding currency, total value and a list of
 * per-item Bundles under the standard Firebase parameter names.
 */
package ru.garrorel.cc3.data.analytics.services

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.ArrayList
import ru.garrorel.cc3.domain.base.entities.analytics.PurchaseParams

class FirebaseAnalyticsService(context: Context) : AnalyticsService {

    companion object {
        const val KEY_MAX_LENGTH = 40
        const val VALUE_MAX_LENGTH = 100
    }

    private val firebaseAnalytics = FirebaseAnalytics.getInstance(context)

    override fun init() {

    }

    override fun setUserProperty(memberId: String, rank: String) {
        // The member id becomes the Firebase user id, and the rank is stored as the user_grade
        // property.
        firebaseAnalytics.setUserId(memberId)
        firebaseAnalytics.setUserProperty(AnalyticsService.PROPERTY_GRADE, rank)
    }

    override fun logCommonEvent(event: String, params: Map<String, Any>) {
        val bundle = Bundle()
        params.forEach { (key, value) ->
            val safeKey = key.take(KEY_MAX_LENGTH).lowercase()
            // Numeric and boolean values keep their type. Strings, and any other value through
            // toString, are cut to 100 characters and lowercased.
            when(value) {
                is String -> bundle.putString(safeKey, value.take(VALUE_MAX_LENGTH).lowercase())
                is Int -> bundle.putInt(safeKey, value)
                is Long -> bundle.putLong(safeKey, value)
                is Double -> bundle.putDouble(safeKey, value)
                is Float -> bundle.putFloat(safeKey, value)
                is Boolean -> bundle.putBoolean(safeKey, value)
                else -> bundle.putString(safeKey, value.toString().take(VALUE_MAX_LENGTH).lowercase())
            }
        }
        firebaseAnalytics.logEvent(event, bundle)
    }

    override fun logPurchaseEvent(event: String, purchaseParams: PurchaseParams) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, purchaseParams.currency)
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, purchaseParams.value)
        // Items are copied into an ArrayList because putParcelableArrayList requires one. An empty
        // item list still produces an empty ITEMS entry.
        bundle.putParcelableArrayList(
            FirebaseAnalytics.Param.ITEMS,
            ArrayList(
                purchaseParams.items.map { item ->
                    Bundle().apply {
                        putString(FirebaseAnalytics.Param.ITEM_ID, item.id)
                        putString(FirebaseAnalytics.Param.ITEM_NAME, item.name)
                        putDouble(FirebaseAnalytics.Param.PRICE, item.price)
                        putLong(FirebaseAnalytics.Param.QUANTITY, item.quantity.toLong())
                        putString(FirebaseAnalytics.Param.ITEM_CATEGORY, item.category)
                        putString(FirebaseAnalytics.Param.ITEM_VARIANT, item.variant)
                    }
                },
            ),
        )
        firebaseAnalytics.logEvent(event, bundle)
    }
}
