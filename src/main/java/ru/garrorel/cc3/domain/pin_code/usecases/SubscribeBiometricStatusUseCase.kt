/*
 * Pairs the stored biometric-enabled flag with the device's biometric status, using the project's
 * own zip helper on the two flows.
 */
package ru.garrorel.cc3.domain.pin_code.usecases

import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.entities.pin_code.BiometricStatus
import ru.garrorel.cc3.domain.base.extensions.zip
import ru.garrorel.cc3.domain.base.sources.BiometricSource
import ru.garrorel.cc3.domain.base.sources.DataStoreSource

@Factory
class SubscribeBiometricStatusUseCase(
    private val biometricSource: BiometricSource,
    private val dataStoreSource: DataStoreSource,
) {
    /**
     * The pair's first value is the stored flag and the second is the checkBiometric status,
     * matching the argument order.
     */
    operator fun invoke(): Flow<Pair<Boolean, BiometricStatus>> = zip(
        dataStoreSource.subscribeBiometricEnabled(),
        biometricSource.checkBiometric()
    )
}
