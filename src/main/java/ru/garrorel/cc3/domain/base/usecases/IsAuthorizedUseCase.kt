/*
 * Reports whether a profile is signed in by watching the stored profile id, where -1 means there
 * is none.
 */
package ru.garrorel.cc3.domain.base.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take

import org.koin.core.annotation.Factory

import ru.garrorel.cc3.domain.base.sources.DataBaseSource

@Factory
class IsAuthorizedUseCase(
    private val dataBaseSource: DataBaseSource,
) {
    operator fun invoke(isSubscribe: Boolean) : Flow<Boolean> {
        val flow = dataBaseSource
            .subscribeProfileId()
            .map { profileId -> profileId != -1L }

        // When isSubscribe is true, changes keep arriving with repeats dropped. Otherwise only the
        // first value is taken. For example, ids 5, 7, -1 give true, false when subscribed, but
        // just true as a one-shot.
        return if (isSubscribe) {
            flow.distinctUntilChanged()
        } else {
            flow.take(count = 1)
        }
    }
}
