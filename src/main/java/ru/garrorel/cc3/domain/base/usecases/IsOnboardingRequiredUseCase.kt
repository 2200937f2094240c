/*
 * Tells whether onboarding still has to be shown by reading the stored onboarding version from the
 * data store source.
 */
package ru.garrorel.cc3.domain.base.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import org.koin.core.annotation.Factory

import ru.garrorel.cc3.domain.base.sources.DataStoreSource

@Factory
class IsOnboardingRequiredUseCase(
    private val dataStoreSource: DataStoreSource
) {
    operator fun invoke() : Flow<Boolean> {
        // Any version below 1, such as 0, maps to true, and 1 or higher maps to false. This is
        // evaluated again on each emission.
        return dataStoreSource
            .getOnboardingVersion()
            .map { onboardingVersion -> onboardingVersion < 1 }
    }
}
