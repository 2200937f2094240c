/*
 * Requests that the user's profile become a distributor. The session token, zone id and current
 * profile are zipped together. The profile's phone number, country id and city are sent with the
 * caller's address fields, and the network answer is passed on. On APPROVED or ALREADY, the stored
 * position is set to DISTRIBUTOR; other statuses leave the database unchanged.
 */
package ru.garrorel.cc3.domain.profile.statements

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.entities.common.Position
import ru.garrorel.cc3.domain.base.entities.profile.statements.StatementResult
import ru.garrorel.cc3.domain.base.entities.profile.statements.StatementStatus
import ru.garrorel.cc3.domain.base.extensions.flatMapThrough
import ru.garrorel.cc3.domain.base.extensions.zip
import ru.garrorel.cc3.domain.base.sources.DataBaseSource
import ru.garrorel.cc3.domain.base.sources.DataStoreSource
import ru.garrorel.cc3.domain.base.sources.NetworkSource
import ru.garrorel.cc3.domain.base.sources.PlatformSource
import ru.garrorel.cc3.domain.base.usecases.FetchProfileUseCase
import ru.garrorel.cc3.domain.base.utils.unauthorizedException

@Factory
class ChangeStatusToDistributorUseCase(
    private val dataStoreSource: DataStoreSource,
    private val platformSource: PlatformSource,
    private val dataBaseSource: DataBaseSource,
    private val networkSource: NetworkSource,
    private val fetchProfileUseCase: FetchProfileUseCase
) {
    /**
     * Street and zipcode are forwarded as given, with no checks here. The nullable iin is passed
     * through even when it is null.
     */
    operator fun invoke(
        street: String,
        zipcode: String,
        iin: String?
    ): Flow<StatementResult> {
        // The zipped triple is destructured as session token, zone id and profile. A null profile
        // throws unauthorizedException inside flatMapConcat, so the flow fails before any network
        // request is made.
        return zip(
                dataStoreSource.getSessionToken(),
                platformSource.getZoneId(),
                fetchProfileUseCase.invoke(false)
            )
            .flatMapConcat { (sessionToken, zoneId, profile) ->
                val safeProfile = profile ?: throw unauthorizedException

                networkSource.changeStatusToDistributor(
                    sessionToken,
                    zoneId,
                    safeProfile.phoneNumber,
                    safeProfile.country.id,
                    safeProfile.city,
                    street,
                    zipcode,
                    iin
                )
            }
            .flatMapThrough {
                // ALREADY is handled the same as APPROVED, so the position is written in both
                // cases. Other statuses just emit Unit.
                if (it.status != StatementStatus.APPROVED && it.status != StatementStatus.ALREADY)
                    return@flatMapThrough flowOf(Unit)

                dataBaseSource.updateProfilePosition(Position.DISTRIBUTOR)
            }
    }
}
