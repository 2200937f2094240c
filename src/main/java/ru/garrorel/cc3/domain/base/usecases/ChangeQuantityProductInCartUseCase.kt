/*
 * Raises or lowers a product's quantity in the server cart and mirrors the result into the local
 * database. The session token and member id are combined, the action picks the add or the delete
 * network call, and the returned CartQuantity list is written with replaceCartQuantities. Unlike
 * AddProductToCartUseCase, the group receiver is always consulted here.
 */
package ru.garrorel.cc3.domain.base.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.take

import org.koin.core.annotation.Factory

import ru.garrorel.cc3.domain.base.entities.cart.CartQuantity
import ru.garrorel.cc3.domain.base.entities.catalog.QuantityAction
import ru.garrorel.cc3.domain.base.extensions.flatMapThrough
import ru.garrorel.cc3.domain.base.extensions.zip
import ru.garrorel.cc3.domain.base.sources.DataBaseSource
import ru.garrorel.cc3.domain.base.sources.DataStoreSource
import ru.garrorel.cc3.domain.base.sources.NetworkSource

@Factory
class ChangeQuantityProductInCartUseCase(
    private val dataStoreSource: DataStoreSource,
    private val networkSource: NetworkSource,
    private val dataBaseSource: DataBaseSource,
    private val fetchGroupReceiverUseCase: FetchGroupReceiverUseCase,
) {
    /**
     * The declared return type stays List<CartQuantity>, so callers get the server's quantities
     * rather than the result of the database write.
     */
    operator fun invoke(productId: Long, action: QuantityAction): Flow<List<CartQuantity>> = zip(
        first = dataStoreSource.getSessionToken(),
        second = getMemberId(),
    ).flatMapConcat { (session, memberId) ->
        when (action) {
            // when covers both enum values with no else branch, so a new QuantityAction fails to
            // compile until it is handled here.
            QuantityAction.INCREASE -> networkSource.addProductToCart(session, productId, memberId)
            QuantityAction.DECREASE ->
                networkSource.deleteProductFromCart(session, productId, memberId)
        }
    }.flatMapThrough {
        dataBaseSource.replaceCartQuantities(it)
    }

    // Group receiver's id when one is set, otherwise the own profile id
    private fun getMemberId(): Flow<Long> = fetchGroupReceiverUseCase(false).flatMapConcat {
        // take(1) lets the flow complete with the current profile id; e.g. no receiver and profile
        // 123 sends 123 to the server.
        if (it != null) flowOf(it.id) else dataBaseSource.subscribeProfileId().take(1)
    }
}
