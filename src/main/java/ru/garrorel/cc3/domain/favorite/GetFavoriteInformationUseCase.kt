/*
 * Builds the favorites screen state as a stream. While the user counts as authorized, it joins the
 * favorite products (fetched with the session token) with cart quantities and the group receiver;
 * otherwise it reports Unauthorized. Each change in authorization restarts the stream, which emits
 * Loading first.
 */
package ru.garrorel.cc3.domain.favorite

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.entities.common.GroupReceiver
import ru.garrorel.cc3.domain.base.entities.common.Product
import ru.garrorel.cc3.domain.base.sources.DataStoreSource
import ru.garrorel.cc3.domain.base.sources.NetworkSource
import ru.garrorel.cc3.domain.base.usecases.IsAuthorizedUseCase
import ru.garrorel.cc3.domain.base.usecases.SubscribeCartQuantitiesAndGroupReceiverUseCase

@Factory
class GetFavoriteInformationUseCase(
    private val dataStoreSource: DataStoreSource,
    private val networkSource: NetworkSource,
    private val isAuthorizedUseCase: IsAuthorizedUseCase,
    private val subscribeCartQuantitiesAndGroupReceiverUseCase: SubscribeCartQuantitiesAndGroupReceiverUseCase
) {

    operator fun invoke(): Flow<Result> {
        // transformLatest cancels the inner flow of the previous authorization value, so after a
        // logout no more product or cart updates reach collectors.
        return isAuthorized().transformLatest { isAuthorized ->
            emitAll(
                when {
                    isAuthorized -> {
                        // combine emits nothing until products and cart data have each arrived
                        // once, then emits again whenever either changes, so Loading stays visible
                        // until both exist.
                        combine(getProducts(), subscribeCartQuantitiesAndGroupReceiverUseCase()) { products, data ->
                            Result.Authorized(products, data.first, data.second)
                        }
                    }
                    else -> flowOf(Result.Unauthorized)
                }.onStart {
                    // Loading comes before Unauthorized too, so collectors briefly see it on every
                    // authorization change.
                    emit(Result.Loading)
                }
            )
        }
    }

    private fun isAuthorized(): Flow<Boolean> {
        return isAuthorizedUseCase(true)
    }

    private fun getProducts(): Flow<List<Product>> {
        return dataStoreSource.getSessionToken().flatMapConcat {
            networkSource.getFavoriteProducts(it)
        }
    }

    sealed interface Result {

        data object Loading : Result
        data object Unauthorized : Result

        data class Authorized(
            val products: List<Product>,
            val cartQuantities: Map<Long, Int>,
            val groupReceiver: GroupReceiver?
        ) : Result
    }
}
