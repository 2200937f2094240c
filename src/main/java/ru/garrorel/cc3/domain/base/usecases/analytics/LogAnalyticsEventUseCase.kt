/*
 * Turns app-level analytics events into calls on the analytics source. The invoke method matches
 * each Event subtype to either a purchase log or a common log, with a fixed event name and a
 * parameter map built from the companion constants. Cart events turn their product lists into
 * PurchaseParams by totalling club prices and merging duplicate products into counted items. The
 * Flow returned by the analytics source is passed back unchanged.
 */
package ru.garrorel.cc3.domain.base.usecases.analytics

import kotlinx.coroutines.flow.Flow

import org.koin.core.annotation.Factory

import ru.garrorel.cc3.domain.base.entities.analytics.PurchaseParams
import ru.garrorel.cc3.domain.base.entities.common.Product
import ru.garrorel.cc3.domain.base.sources.AnalyticsSource

@Factory
class LogAnalyticsEventUseCase(
    private val analyticsSource: AnalyticsSource
) {

    operator fun invoke(event: Event): Flow<Unit> {
        // The when is used as an expression over a sealed interface, so it must be exhaustive:
        // adding an Event subtype will not compile until a branch is added here.
        val result = when (event) {
            is Event.AddToCartEvent -> analyticsSource.logPurchaseEvent(
                event = EVENT_ADD_TO_CART,
                purchaseParams = event.products.toPurchase()
            )
            is Event.RemoveFromCartEvent -> analyticsSource.logPurchaseEvent(
                event = EVENT_REMOVE_FROM_CART,
                purchaseParams = event.products.toPurchase()
            )

            is Event.SignUpScreenViewEvent -> analyticsSource.logCommonEvent(
                event = EVENT_SCREEN_VIEW,
                params = mapOf(PARAM_SCREEN_NAME to SCREEN_NAME_SIGN_UP)
            )
            is Event.OnboardingScreenViewEvent -> analyticsSource.logCommonEvent(
                event = EVENT_SCREEN_VIEW,
                params = mapOf(PARAM_SCREEN_NAME to "${SCREEN_NAME_ONBOARDING}_${event.page}")
            )
            Event.CartScreenViewEvent -> analyticsSource.logCommonEvent(
                event = EVENT_SCREEN_VIEW,
                params = mapOf(PARAM_SCREEN_NAME to SCREEN_NAME_CART)
            )

            is Event.LoginEvent -> analyticsSource.logCommonEvent(
                event = EVENT_LOGIN,
                params = mapOf(
                    PARAM_METHOD to METHOD_CLUB_ID,
                    PARAM_STATUS to if (event.isSuccessful) STATUS_SUCCESS else STATUS_FAIL,
                )
            )
            // These events pass no params, so logCommonEvent must declare a default for that
            // argument.
            Event.SignUpStartEvent -> analyticsSource.logCommonEvent(
                event = EVENT_SIGN_UP_START
            )
            Event.SignUpEvent -> analyticsSource.logCommonEvent(
                event = EVENT_SIGN_UP
            )
            is Event.SignUpFailEvent -> analyticsSource.logCommonEvent(
                event = EVENT_SIGN_UP_FAIL,
                params = mapOf(PARAM_ERROR to event.error)
            )
            is Event.OnboardingSkipEvent -> analyticsSource.logCommonEvent(
                event = EVENT_ONBOARDING_SKIP,
                params = mapOf(PARAM_SCREEN_NAME to "${SCREEN_NAME_ONBOARDING}_${event.page}")
            )
        }
        return result
    }

    /**
     * Builds the purchase payload. For example, products [A, A, B] give two items, A with quantity
     * 2 and B with quantity 1, each carrying its unit price.
     */
    private fun List<Product>.toPurchase(): PurchaseParams {
        // Every list entry counts, duplicates included. So [A at 100.0, A at 100.0, B at 50.0]
        // gives 250.0, and an empty list gives 0.0.
        val total = this.fold(0.0) { acc, product -> acc + product.clubPrice.amount }
        // Only the first product's currency is read, and an empty list falls back to orEmpty.
        val currency = this.firstOrNull()?.clubPrice?.currency.orEmpty()
        // Identical products are merged into one item with their count as quantity
        val items = this.groupingBy { it }.eachCount().map { (product, count) ->
            val item = PurchaseParams.Item(
                id = product.id.toString(),
                name = product.name,
                price = product.clubPrice.amount,
                quantity = count,
                category = product.previewText,
                variant = ""
            )
            item
        }
        // Because value sums every entry, it equals the sum of each item's price times its
        // quantity.
        val purchase = PurchaseParams(
            currency = currency,
            value = total,
            items = items
        )
        return purchase
    }

    /**
     * Cart events carry the affected products, with repeated entries standing for quantity. The
     * other events carry only what their parameters need.
     */
    sealed interface Event {

        data class AddToCartEvent(val products: List<Product>) : Event
        data class RemoveFromCartEvent(val products: List<Product>) : Event

        data object SignUpScreenViewEvent : Event
        /**
         * The page number is appended to the screen name, so page 2 logs screen_name
         * "onboarding_2". OnboardingSkipEvent uses the same format.
         */
        data class OnboardingScreenViewEvent(val page: Int) : Event
        data object CartScreenViewEvent : Event

        /**
         * Selects status "success" or "fail"; the login method is always club_id.
         */
        data class LoginEvent(val isSuccessful: Boolean) : Event
        data object SignUpStartEvent : Event
        data object SignUpEvent : Event
        data class SignUpFailEvent(val error: String) : Event
        data class OnboardingSkipEvent(val page: Int) : Event

    }

    /**
     * Names sent to the analytics source. SCREEN_NAME_SIGN_UP and EVENT_SIGN_UP have the same
     * text, but one is used as a screen name and the other as an event name.
     */
    companion object {

        const val EVENT_ADD_TO_CART = "add_to_cart"
        const val EVENT_REMOVE_FROM_CART = "remove_from_cart"

        const val EVENT_LOGIN = "login"
        const val PARAM_METHOD = "method"
        const val PARAM_STATUS = "status"
        const val METHOD_CLUB_ID = "club_id"
        const val STATUS_SUCCESS = "success"
        const val STATUS_FAIL = "fail"

        const val EVENT_SIGN_UP_START = "sign_up_start"
        const val EVENT_SIGN_UP = "sign_up"
        const val EVENT_SIGN_UP_FAIL = "sign_up_fail"
        const val PARAM_ERROR = "error"

        const val EVENT_SCREEN_VIEW = "screen_view"
        const val SCREEN_NAME_SIGN_UP = "sign_up"
        const val PARAM_SCREEN_NAME = "screen_name"
        const val SCREEN_NAME_ONBOARDING = "onboarding"
        const val EVENT_ONBOARDING_SKIP = "onboarding_skip"
        const val SCREEN_NAME_CART = "cart"

    }


}
