/*
 * Reports whether the device can authenticate the user by turning the status code from androidx
 * BiometricManager into the app's BiometricStatus values. The manager comes in through the
 * constructor and is supplied by the Koin factory in DI.kt.
 */
package ru.garrorel.cc3.data.biometric

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.koin.core.annotation.Single
import ru.garrorel.cc3.domain.base.entities.pin_code.BiometricStatus
import ru.garrorel.cc3.domain.base.sources.BiometricSource

@Single
class BiometricSourceImpl(private val biometricManager: BiometricManager) : BiometricSource {
    /**
     * This is a cold flow, so canAuthenticate runs on each collection rather than at construction,
     * and each collection emits exactly one status and then completes.
     */
    override fun checkBiometric(): Flow<BiometricStatus> = flow {
        emit(
            when (biometricManager.canAuthenticate(Authenticators.BIOMETRIC_STRONG or Authenticators.DEVICE_CREDENTIAL)) {
                BiometricManager.BIOMETRIC_SUCCESS -> BiometricStatus.READY
                BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> BiometricStatus.NOT_ENROLLED
                BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> BiometricStatus.NO_HARDWARE
                BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> BiometricStatus.TEMPORARILY_UNAVAILABLE
                else -> BiometricStatus.UNKNOWN_ERROR
            },
        )
    }
}
