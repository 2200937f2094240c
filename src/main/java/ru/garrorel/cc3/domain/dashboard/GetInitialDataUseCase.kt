/*
 * Streams dashboard startup data by combining authorization state with a cart badge. For every
 * authorization value, transformLatest cancels the previous inner work and emits an Auth result.
 * It then merges in Cart results built from the cart quantities for the stored session token, so
 * both kinds of result arrive interleaved in one flow.
 */
package ru.garrorel.cc3.domain.dashboard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.transformLatest
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.sources.DataStoreSource
import ru.garrorel.cc3.domain.base.usecases.IsAuthorizedUseCase
import ru.garrorel.cc3.domain.base.usecases.UpdateAndSubscribeCartQuantitiesUseCase

@Factory
class GetInitialDataUseCase(
    private val dataStoreSource: DataStoreSource,
    private val updateAndSubscribeCartQuantitiesUseCase: UpdateAndSubscribeCartQuantitiesUseCase,
    private val isAuthorizedUseCase: IsAuthorizedUseCase,
) {

    sealed interface Result {
        data class Auth(val isAuthorized: Boolean) : Result
        data class Cart(val badge: String) : Result
    }

    /**
     * merge runs both flows concurrently, so the Auth result and the first Cart result have no
     * guaranteed order.
     */
    operator fun invoke(): Flow<Result> =
        isAuthorized().transformLatest { isAuthorized ->
            val auth = flowOf(Result.Auth(isAuthorized))

            // flatMapConcat waits for one token's cart flow to complete before it handles the next
            // token.
            val cart = getSessionToken()
                .flatMapConcat(::subscribeCartUseCase)
                .map(Result::Cart)

            emitAll(merge(auth, cart))
        }

    private fun isAuthorized() = isAuthorizedUseCase(true)

    internal fun getSessionToken(): Flow<String> =
        dataStoreSource.getSessionToken()

    // On failure the cart is treated as empty; the badge shows the total quantity of all items
    internal fun subscribeCartUseCase(sessionToken: String) =
        updateAndSubscribeCartQuantitiesUseCase(sessionToken)
            .catch { emit(emptyMap()) }
            .map { map ->
                map.flatMap { entry -> entry.value.values }.sum().convert()
            }

    /**
     * Example: 150 becomes "99+", 99 stays "99", and 0 gives an empty badge string.
     */
    internal fun Int.convert(): String =
        when {
            this > CART_BADGE_THRESHOLD -> CART_BADGE_MORE_TEXT
            this == 0 -> ""
            else -> this.toString()
        }

    companion object {
        const val CART_BADGE_THRESHOLD = 99
        const val CART_BADGE_MORE_TEXT = "99+"
    }
}
