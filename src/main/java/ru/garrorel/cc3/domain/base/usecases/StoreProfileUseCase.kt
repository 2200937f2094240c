/*
 * Saves a Profile by handing it unchanged to dataBaseSource.insertProfile and returning that flow.
 * It is the counterpart of the profile deletion that LogoutUseCase performs.
 */
package ru.garrorel.cc3.domain.base.usecases

import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.entities.profile.Profile
import ru.garrorel.cc3.domain.base.sources.DataBaseSource

@Factory
class StoreProfileUseCase(
    private val dataBaseSource: DataBaseSource
) {

    operator fun invoke(profile: Profile): Flow<Unit> {
        return dataBaseSource.insertProfile(profile = profile)
    }

}
