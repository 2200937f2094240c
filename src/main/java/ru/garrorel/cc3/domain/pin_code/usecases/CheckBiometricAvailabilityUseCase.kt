/*
 * Exposes the biometric source's availability check as an invokable use case, returning its
 * BiometricStatus flow unchanged for callers to collect.
 */
package ru.garrorel.cc3.domain.pin_code.usecases

import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.entities.pin_code.BiometricStatus
import ru.garrorel.cc3.domain.base.sources.BiometricSource

@Factory
class CheckBiometricAvailabilityUseCase(
    private val biometricSource: BiometricSource
) {
    operator fun invoke(): Flow<BiometricStatus> {
        return biometricSource.checkBiometric()
    }
}
