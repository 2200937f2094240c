/*
 * Turns the stored biometric-enabled flag on or off by passing the value straight to the data
 * store, with no device check.
 */
package ru.garrorel.cc3.domain.pin_code.usecases

import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.sources.DataStoreSource

@Factory
class SetBiometricEnabledUseCase(
    private val dataStoreSource: DataStoreSource
) {
    operator fun invoke(isEnabled: Boolean): Flow<Unit> = dataStoreSource.setBiometricEnabled(isEnabled)
}
