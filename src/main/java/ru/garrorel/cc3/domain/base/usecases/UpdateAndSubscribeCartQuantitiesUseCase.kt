/*
 * Fetches cart quantities from the network with the session token, writes each fetched list to the
 * database, and then streams the database's nested quantity map. A database subscription starts
 * only after a write has emitted, so collectors see stored data and not the raw network response.
 */
package ru.garrorel.cc3.domain.base.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.transformLatest

import org.koin.core.annotation.Factory

import ru.garrorel.cc3.domain.base.entities.cart.CartQuantity
import ru.garrorel.cc3.domain.base.sources.DataBaseSource
import ru.garrorel.cc3.domain.base.sources.NetworkSource

@Factory
class UpdateAndSubscribeCartQuantitiesUseCase(
    private val networkSource: NetworkSource,
    private val dataBaseSource: DataBaseSource,
) {

    operator fun invoke(sessionToken: String): Flow<Map<Long, Map<Long, Int>>> {
        return getCartQuantities(sessionToken)
            .flatMapConcat { saveCartQuantities(it) }
            .transformLatest {
                // transformLatest cancels the previous subscription each time another save emits,
                // so only one database subscription is active at a time. If the network or save
                // flow emits nothing, this flow emits nothing.
                emitAll(subscribeQuantities())
            }
    }


    private fun getCartQuantities(sessionToken: String): Flow<List<CartQuantity>> {
        return networkSource.getCartQuantities(sessionToken)
    }

    private fun saveCartQuantities(quantities: List<CartQuantity>): Flow<Unit> {
        return dataBaseSource.replaceCartQuantities(quantities)
    }

    private fun subscribeQuantities(): Flow<Map<Long, Map<Long, Int>>> {
        return dataBaseSource.subscribeCartQuantities()
    }
}
