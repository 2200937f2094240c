/*
 * Saves whether the balance is shown masked by passing the flag straight to dataStoreSource and
 * returning its completion flow.
 */
package ru.garrorel.cc3.domain.base.usecases

import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.sources.DataStoreSource

@Factory
class SetBalanceMaskedUseCase(
    private val dataStoreSource: DataStoreSource
) {

    operator fun invoke(isBalanceMasked: Boolean): Flow<Unit> {
        return dataStoreSource.setBalanceMasked(isBalanceMasked)
    }

}
