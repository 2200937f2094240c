/*
 * Passes the email and country id straight to the network source's duplicate check and returns its
 * flow unchanged.
 */
package ru.garrorel.cc3.domain.base.usecases

import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.sources.NetworkSource

@Factory
class CheckDuplicateEmailUseCase(
    private val networkSource: NetworkSource,
) {
    operator fun invoke(email: String, countryId: String): Flow<Unit> =
        networkSource.checkEmailDuplicates(email, countryId)
}
