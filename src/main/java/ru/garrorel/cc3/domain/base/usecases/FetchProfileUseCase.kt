/*
 * Reads the profile from the database in the locale from GetLocaleUseCase, either continuously or
 * once. Because flatMapConcat waits for each inner flow to finish, a live subscription blocks
 * later locale emissions.
 */
package ru.garrorel.cc3.domain.base.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.take
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.entities.profile.Profile
import ru.garrorel.cc3.domain.base.sources.DataBaseSource

@Factory
class FetchProfileUseCase(
    private val dataBaseSource: DataBaseSource,
    private val getLocaleUseCase: GetLocaleUseCase
) {
    operator fun invoke(isSubscribe: Boolean): Flow<Profile> {
        return getLocaleUseCase().flatMapConcat { locale ->
            dataBaseSource.subscribeProfile(locale).run {
                // take(1) runs before filterNotNull, so if the first value is null the flow
                // completes without emitting any profile.
                if (isSubscribe) distinctUntilChanged() else take(1)
            }.filterNotNull()
        }
    }
}
