/*
 * Exposes the stored code requirement from the database as a live stream or as a single read, as
 * the caller's flag chooses.
 */
package ru.garrorel.cc3.domain.base.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.take
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.entities.common.CodeRequirement
import ru.garrorel.cc3.domain.base.sources.DataBaseSource

@Factory
class FetchCodeRequirementUseCase(
    private val dataBaseSource: DataBaseSource
) {
    operator fun invoke(isSubscribe: Boolean): Flow<CodeRequirement> {
        return dataBaseSource.subscribeCodeRequirement().run {
            // When subscribing, consecutive equal values are dropped; otherwise take(1) completes
            // the flow after the first emission.
            if (isSubscribe) distinctUntilChanged() else take(1)
        }
    }
}
