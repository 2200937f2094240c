/*
 * Reports whether a PIN code is stored. Each value read from the data store maps to true when
 * non-empty, and to false otherwise.
 */
package ru.garrorel.cc3.domain.base.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.sources.DataStoreSource

@Factory
class CheckPinCodeExistsUseCase(
    private val dataStoreSource: DataStoreSource,
) {
    operator fun invoke(): Flow<Boolean> =
        dataStoreSource.getPinCode().map { it.isNotEmpty() }
}
