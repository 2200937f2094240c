/*
 * Changes a product's favorite state on the server, but only for an authorized user. Authorization
 * is checked first: false makes the flow fail with forbiddenException, true reads the session
 * token and emits the ProductFavorite returned by the network call.
 */
package ru.garrorel.cc3.domain.base.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat

import org.koin.core.annotation.Factory

import ru.garrorel.cc3.domain.base.entities.favorites.ProductFavorite
import ru.garrorel.cc3.domain.base.sources.DataStoreSource
import ru.garrorel.cc3.domain.base.sources.NetworkSource
import ru.garrorel.cc3.domain.base.utils.forbiddenException

@Factory
class ChangeProductFavoriteUseCase(
    private val isAuthorizedUseCase: IsAuthorizedUseCase,
    private val dataStoreSource: DataStoreSource,
    private val networkSource: NetworkSource,
) {
    /**
     * isAuthorizedUseCase() resolves to the member method below, not to the property, so false is
     * always passed.
     */
    operator fun invoke(productId: Long): Flow<ProductFavorite> =
        isAuthorizedUseCase().flatMapConcat {
            // Throwing here makes the returned flow fail, so collectors must catch this error.
            if (it) changeFavorite(productId) else throw forbiddenException
        }

    fun isAuthorizedUseCase(): Flow<Boolean> = isAuthorizedUseCase.invoke(false)

    private fun changeFavorite(productId: Long): Flow<ProductFavorite> = dataStoreSource
        .getSessionToken()
        .flatMapConcat { sessionToken ->
            networkSource.changeProductFavorite(sessionToken, productId)
        }
}
