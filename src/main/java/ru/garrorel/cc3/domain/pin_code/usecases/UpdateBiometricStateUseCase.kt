/*
 * Turns biometric unlock on or off and reports the outcome as a Result. Enabling first checks the
 * device: NOT_ENROLLED yields RequiresEnrollment and nothing is saved, while any other status
 * saves true.
 */
package ru.garrorel.cc3.domain.pin_code.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.entities.pin_code.BiometricStatus
import ru.garrorel.cc3.domain.base.sources.BiometricSource
import ru.garrorel.cc3.domain.base.sources.DataStoreSource

@Factory
class UpdateBiometricStateUseCase(
    private val biometricSource: BiometricSource,
    private val dataStoreSource: DataStoreSource
) {
    operator fun invoke(isEnabled: Boolean): Flow<Result> {
        return if (isEnabled) {
            // Each status that checkBiometric emits is handled in turn and leads to one inner
            // flow.
            biometricSource.checkBiometric().flatMapConcat { status ->
                if (status == BiometricStatus.NOT_ENROLLED) {
                    flowOf(Result.RequiresEnrollment)
                } else {
                    dataStoreSource.setBiometricEnabled(true).map { Result.Success(true) }
                }
            }
        } else {
            // Disabling skips the device check, so it always writes false.
            dataStoreSource.setBiometricEnabled(false).map { Result.Success(false) }
        }
    }

    /**
     * RequiresEnrollment holds no flag because nothing was written; Success repeats the value that
     * was saved.
     */
    sealed class Result {
        data object RequiresEnrollment : Result()
        data class Success(val isEnabled: Boolean) : Result()
    }
}
