/*
 * Stores onboarding version 1 and checks authorization alongside it, emitting only the
 * authorization result.
 */
package ru.garrorel.cc3.domain.onboarding

import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.extensions.zip
import ru.garrorel.cc3.domain.base.sources.DataStoreSource
import ru.garrorel.cc3.domain.base.usecases.IsAuthorizedUseCase

@Factory
class UpdateOnboardingVersionAndAuthCheckUseCase(
    private val dataStoreSource: DataStoreSource,
    private val isAuthorizedUseCase: IsAuthorizedUseCase,
) {

    /**
     * The zip lambda drops the Unit from the version write, so each emitted value is only
     * isAuthorized.
     */
    operator fun invoke(): Flow<Boolean> = zip(
        setOnboardingVersion(),
        isAuthorizedUseCase(false),
    ) { _, isAuthorized -> isAuthorized }

    /**
     * The version number is fixed at 1 here.
     */
    private fun setOnboardingVersion(): Flow<Unit> = dataStoreSource.setOnboardingVersion(1)
}
