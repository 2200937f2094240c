/*
 * Resolves the phone mask for the device's current country by chaining two use cases. Each locale
 * from GetLocaleUseCase supplies its country to GetPhoneMaskByCountryIdUseCase.
 */
package ru.garrorel.cc3.domain.base.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat

import org.koin.core.annotation.Factory

import ru.garrorel.cc3.domain.base.entities.phone_number.PhoneNumberMask

@Factory
class GetPhoneMaskByLocaleUseCase(
    private val getLocaleUseCase: GetLocaleUseCase,
    private val getPhoneMaskByCountryIdUseCase: GetPhoneMaskByCountryIdUseCase
) {
    operator fun invoke() : Flow<PhoneNumberMask> {
        // The mask flows are concatenated in locale order, each one completing before the next
        // starts.
        return getLocaleUseCase().flatMapConcat { locale ->
            getPhoneMaskByCountryIdUseCase(locale.country)
        }
    }
}
