/*
 * Declares one call that emits the device's biometric status as a Flow of BiometricStatus.
 */
package ru.garrorel.cc3.domain.base.sources

import kotlinx.coroutines.flow.Flow
import ru.garrorel.cc3.domain.base.entities.pin_code.BiometricStatus

interface BiometricSource {
    fun checkBiometric(): Flow<BiometricStatus>
}
