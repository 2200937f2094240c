/*
 * Adds a product to the server cart and writes the returned cart quantities into the local
 * database. The session token and member id are combined first, the network call runs on that
 * pair, and its result is passed on to replaceCartQuantities. The caller decides whether the group
 * receiver is consulted for the member id.
 */
package ru.garrorel.cc3.domain.base.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.take

import org.koin.core.annotation.Factory

import ru.garrorel.cc3.domain.base.extensions.zip
import ru.garrorel.cc3.domain.base.sources.DataBaseSource
import ru.garrorel.cc3.domain.base.sources.DataStoreSource
import ru.garrorel.cc3.domain.base.sources.NetworkSource

/**
 * Koin creates a new instance each time this use case is injected.
 */
@Factory
class AddProductToCartUseCase(
    private val dataStoreSource: DataStoreSource,
    private val networkSource: NetworkSource,
    private val dataBaseSource: DataBaseSource,
    private val fetchGroupReceiverUseCase: FetchGroupReceiverUseCase,
) {
    /**
     * The network call starts only once both the token and the member id are available, and each
     * cart result is stored in order before the next one.
     */
    operator fun invoke(productId: Long, isCheckGroupReceiver: Boolean): Flow<Unit> = zip(
        first = dataStoreSource.getSessionToken(),
        second = getMemberId(isCheckGroupReceiver),
    ).flatMapConcat { (sessionToken, memberId) ->
        networkSource.addProductToCart(sessionToken, productId, memberId)
    }.flatMapConcat { cartQuantities ->
        dataBaseSource.replaceCartQuantities(cartQuantities)
    }

    // Group receiver's id when one is set, otherwise the own profile id
    private fun getMemberId(isCheckGroupReceiver: Boolean): Flow<Long> =
        (if (isCheckGroupReceiver) fetchGroupReceiverUseCase(false) else flowOf(null))
            .flatMapConcat {
                // take(1) keeps only the current profile id, so this flow completes instead of
                // following later changes; e.g. receiver null and profile 123 gives 123, receiver
                // with id 1 gives 1.
                if (it != null) flowOf(it.id) else dataBaseSource.subscribeProfileId().take(1)
            }
}
