/*
 * Builds one flow that pairs a phone number mask and a consultant with the current locale, for a
 * registration screen's inputs. The locale flow runs first, and each locale it emits fixes the
 * country id for that round. The mask flow for that country and the consultant flow are then
 * joined by the project's zip helper into a Triple. Because flatMapConcat is used, each locale is
 * handled only after the previous inner flow completes.
 */
package ru.garrorel.cc3.domain.authorization.registration

import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.entities.common.Consultant
import ru.garrorel.cc3.domain.base.entities.phone_number.PhoneNumberMask
import ru.garrorel.cc3.domain.base.extensions.zip
import ru.garrorel.cc3.domain.base.sources.DataStoreSource
import ru.garrorel.cc3.domain.base.sources.NetworkSource
import ru.garrorel.cc3.domain.base.usecases.GetLocaleUseCase
import ru.garrorel.cc3.domain.base.usecases.GetPhoneMaskByCountryIdUseCase

// ---------------------------------------------------------------------------
// Use-case
// ---------------------------------------------------------------------------

@Factory
class GetPhoneMaskLocaleAndConsultantUseCase(
    private val getLocaleUseCase: GetLocaleUseCase,
    private val getPhoneMaskByCountryIdUseCase: GetPhoneMaskByCountryIdUseCase,
    private val dataStoreSource: DataStoreSource,
    private val networkSource: NetworkSource,
) {
    /**
     * Returns [Triple] of (PhoneNumberMask, Locale, Consultant) for the given country and consultant.
     *
     * When [countryId] is an empty string the locale-derived country is used.
     * [consultantId] is parsed as a number before the network request.
     */
    operator fun invoke(countryId: String, consultantId: String): Flow<Triple<PhoneNumberMask, Locale, Consultant>> =
        getLocaleAndCountryId(countryId)
            .flatMapConcat { (resolvedCountryId, locale) ->
                zip(
                    getPhoneMaskByCountryIdUseCase(resolvedCountryId),
                    getConsultantById(consultantId),
                ) { mask, consultant ->
                    Triple(mask, locale, consultant)
                }
            }

    // ------------------------------------------------------------------
    // Private helpers
    // ------------------------------------------------------------------

    private fun getLocaleAndCountryId(countryId: String): Flow<Pair<String, Locale>> =
        getLocaleUseCase().map { locale ->
            val resolvedCountryId = countryId.ifEmpty { locale.country }
            // The caller's country id wins whenever it is non-empty. For example, "KZ" with a
            // Russian locale gives ("KZ", locale), while "" with locale country "RU" gives ("RU",
            // locale).
            Pair(resolvedCountryId, locale)
        }

    /**
     * The consultant request waits for the stored session token, and each token emitted starts its
     * own request in turn. A non-numeric id such as "abc" makes toLong throw NumberFormatException
     * inside the lambda, so the error reaches whoever collects the flow.
     */
    private fun getConsultantById(consultantId: String): Flow<Consultant> =
        dataStoreSource.getSessionToken().flatMapConcat { sessionToken ->
            networkSource.getConsultant(
                sessionToken,
                consultantId.toLong(),
                "",
                "",
                "",
                "",
                emptyList(),
            )
        }
}
