/*
 * Saves the given PIN code through the data store, then checks the device's biometric status and
 * emits it. flatMapConcat starts the check only after the save flow emits; if that flow emits
 * nothing, no status is emitted at all.
 */
package ru.garrorel.cc3.domain.pin_code.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.entities.pin_code.BiometricStatus
import ru.garrorel.cc3.domain.base.sources.BiometricSource
import ru.garrorel.cc3.domain.base.sources.DataStoreSource

@Factory
class SavePinCodeAndCheckBiometricUseCase(
    private val dataStoreSource: DataStoreSource,
    private val biometricSource: BiometricSource
) {
    operator fun invoke(code: String): Flow<BiometricStatus> =
        dataStoreSource
            .setPinCode(code)
            .flatMapConcat {
                biometricSource.checkBiometric()
            }
}
