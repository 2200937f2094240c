/*
 * Builds a phone number mask for one country id by combining two lookups from the phone number
 * source: the country's calling code and its mask pattern.
 */
package ru.garrorel.cc3.domain.base.usecases

import kotlinx.coroutines.flow.Flow

import org.koin.core.annotation.Factory

import ru.garrorel.cc3.domain.base.entities.phone_number.PhoneNumberMask
import ru.garrorel.cc3.domain.base.extensions.zip
import ru.garrorel.cc3.domain.base.sources.PhoneNumberSource

@Factory
class GetPhoneMaskByCountryIdUseCase(
    private val phoneNumberSource: PhoneNumberSource,
) {
    /**
     * The two source flows are paired by the project's own zip extension. A null pattern is
     * replaced by an empty one through orEmpty instead of being passed on as null.
     */
    operator fun invoke(countryId: String) : Flow<PhoneNumberMask> {
        // Pairs the country code with the mask pattern to build one PhoneNumberMask.
        return zip(
            phoneNumberSource.getPhoneCountryCode(countryId),
            phoneNumberSource.getPhoneNumberMask(countryId),
        ) { countryCode, phoneMask ->
            PhoneNumberMask(
                countryId = countryId,
                countryCode = countryCode,
                numberPattern = phoneMask.orEmpty()
            )
        }
    }
}
