/*
 * Looks up a consultant over the network from one of several kinds of user input, sending the
 * stored session token with the request. The caller picks the kind of lookup by building an Input
 * variant. invoke maps that variant onto getConsultant's full parameter list and returns the
 * resulting flow of Consultant.
 */
package ru.garrorel.cc3.domain.authorization.registration

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.entities.common.Consultant
import ru.garrorel.cc3.domain.base.sources.DataStoreSource
import ru.garrorel.cc3.domain.base.sources.NetworkSource

@Factory
class GetConsultantByInputUseCase(
    private val dataStoreSource: DataStoreSource,
    private val networkSource: NetworkSource,
) {
    /**
     * flatMapConcat collects each lookup to completion before starting the lookup for the next
     * emitted token, so a new token queues a request rather than cancelling the current one. The
     * when needs no else branch because Input is sealed.
     */
    operator fun invoke(input: Input): Flow<Consultant> = dataStoreSource.getSessionToken().flatMapConcat { sessionToken ->
        when (input) {
            is Input.MemberId -> networkSource.getConsultant(
                sessionToken = sessionToken,
                memberId = input.data, phone = "", placeId = "", countryId = "", city = "", languages = emptyList(),
            )

            is Input.Phone -> networkSource.getConsultant(
                sessionToken = sessionToken,
                memberId = null, phone = input.data, placeId = "", countryId = "", city = "", languages = emptyList(),
            )

            is Input.PlaceId -> networkSource.getConsultant(
                sessionToken = sessionToken,
                memberId = null, phone = "", placeId = input.data, countryId = "", city = "", languages = emptyList(),
            )

            is Input.Address -> networkSource.getConsultant(
                sessionToken = sessionToken,
                memberId = null, phone = "", placeId = "", countryId = input.countryId, city = input.city, languages = input.languages,
            )
        }
    }

    /**
     * Each variant sends exactly one search criterion to getConsultant, and every other parameter
     * is passed as null (memberId) or empty.
     */
    sealed interface Input {
        data class MemberId(val data: Long) : Input
        data class Phone(val data: String) : Input
        data class PlaceId(val data: String) : Input
        /**
         * Address is the one variant that fills three parameters at once: countryId, city and
         * languages.
         */
        data class Address(
            val countryId: String,
            val city: String,
            val languages: List<String>,
        ) : Input
    }
}
