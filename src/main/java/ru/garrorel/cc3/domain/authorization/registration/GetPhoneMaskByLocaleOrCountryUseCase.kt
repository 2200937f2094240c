/*
 * Pairs phone-number masks with the current locale by turning each emitted locale into a country
 * id and then into that country's mask flow. The explicit country id is used unless it is empty.
 */
package ru.garrorel.cc3.domain.authorization.registration

import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.entities.phone_number.PhoneNumberMask
import ru.garrorel.cc3.domain.base.usecases.GetLocaleUseCase
import ru.garrorel.cc3.domain.base.usecases.GetPhoneMaskByCountryIdUseCase

@Factory
class GetPhoneMaskByLocaleOrCountryUseCase(
    private val getLocaleUseCase: GetLocaleUseCase,
    private val getPhoneMaskByCountryIdUseCase: GetPhoneMaskByCountryIdUseCase
) {

    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    operator fun invoke(countryId: String): Flow<Pair<PhoneNumberMask, Locale>> {
        // flatMapConcat collects each inner mask flow to completion before handling the next
        // locale, so a mask flow that never completes holds back later locale changes.
        return getLocaleAndCountryId(countryId).flatMapConcat { (countryId, locale) ->
            getPhoneMaskByCountryIdUseCase(countryId).map { phoneNumberMask ->
                phoneNumberMask to locale
            }
        }
    }

    // An empty country id falls back to the country of the current locale.
    private fun getLocaleAndCountryId(countryId: String): Flow<Pair<String, Locale>> {
        // For example, an empty id with locale en_US yields "US", while "DE" stays "DE" whatever
        // the locale.
        return getLocaleUseCase().map { locale ->
            (if (countryId.isEmpty()) locale.country else countryId) to locale
        }
    }

}
