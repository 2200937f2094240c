/*
 * Builds the data a registration screen needs from the current locale, the profile and the phone
 * mask for the locale's country. Each locale the locale flow emits starts a combined profile and
 * mask flow, whose pairs become Result values.
 */
package ru.garrorel.cc3.domain.authorization.registration

import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.entities.phone_number.PhoneNumberMask
import ru.garrorel.cc3.domain.base.entities.profile.Profile
import ru.garrorel.cc3.domain.base.extensions.zip
import ru.garrorel.cc3.domain.base.usecases.FetchProfileUseCase
import ru.garrorel.cc3.domain.base.usecases.GetLocaleUseCase
import ru.garrorel.cc3.domain.base.usecases.GetPhoneMaskByCountryIdUseCase

@Factory
class GetRegistrationDataExistingUserUseCase(
    private val getLocaleUseCase: GetLocaleUseCase,
    private val getPhoneMaskByCountryIdUseCase: GetPhoneMaskByCountryIdUseCase,
    private val fetchProfileUseCase: FetchProfileUseCase
) {

    /**
     * This is not an operator function, so callers must write invoke() explicitly. flatMapConcat
     * runs each locale's inner flow to completion before taking the next locale.
     */
    fun invoke(): Flow<Result> = getLocaleUseCase()
        .flatMapConcat { locale ->
            zip(
                fetchProfileUseCase(false),
                getPhoneMaskByCountryIdUseCase(locale.country)
            ).map { (profile, phoneMask) -> Result(profile, phoneMask, locale) }
        }

    /**
     * The profile may be null, while the mask and locale are always present.
     */
    data class Result(
        val profile: Profile?,
        val mask: PhoneNumberMask,
        val locale: Locale
    )
}
