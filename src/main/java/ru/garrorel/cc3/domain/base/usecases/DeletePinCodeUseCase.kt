/*
 * Removes the stored PIN code by delegating to the data store source and returning its Unit flow.
 */
package ru.garrorel.cc3.domain.base.usecases

import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.sources.DataStoreSource

@Factory
class DeletePinCodeUseCase(
    private val dataStoreSource: DataStoreSource,
) {
    operator fun invoke(): Flow<Unit> =
        dataStoreSource.deletePinCode()
}
