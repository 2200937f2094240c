/*
 * Passes the stored PIN code flow from the data store source through with no transformation, so
 * emissions and completion follow that source.
 */
package ru.garrorel.cc3.domain.base.usecases

import kotlinx.coroutines.flow.Flow

import org.koin.core.annotation.Factory

import ru.garrorel.cc3.domain.base.sources.DataStoreSource

@Factory
class GetPinCodeUseCase(
    private val dataStoreSource: DataStoreSource,
) {
    operator fun invoke() : Flow<String> {
        return dataStoreSource.getPinCode()
    }
}
