/*
 * Adapts the fetch-profile use case to a suspend lambda that takes Unit, always calls the use case
 * with false and returns its profile flow.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit._main

import kotlinx.coroutines.flow.Flow
import ru.garrorel.cc3.domain.base.entities.profile.Profile
import ru.garrorel.cc3.domain.base.usecases.FetchProfileUseCase

internal class ProfileEditViewModelFetchProfileLambda(
    private val fetchProfileUseCase: FetchProfileUseCase
): suspend (Unit) -> Flow<Profile> {

    override suspend fun invoke(unit: Unit): Flow<Profile> = fetchProfileUseCase(false)
}
