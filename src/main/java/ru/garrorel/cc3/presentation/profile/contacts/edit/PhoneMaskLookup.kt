/*
 * Exposes the phone-mask use case as a suspending function from a country id to a flow of masks.
 */
package ru.garrorel.cc3.presentation.profile.contacts.edit

import kotlinx.coroutines.flow.Flow

import ru.garrorel.cc3.domain.base.entities.phone_number.PhoneNumberMask
import ru.garrorel.cc3.domain.base.usecases.GetPhoneMaskByCountryIdUseCase

class PhoneMaskLookup(private val getPhoneMaskByCountryIdUseCase: GetPhoneMaskByCountryIdUseCase) :
    suspend (String) -> Flow<PhoneNumberMask>
{
    override suspend fun invoke(countryId: String): Flow<PhoneNumberMask>
    {
        // The id goes to the use case unchanged, and its flow is returned without any added
        // operators.
        return getPhoneMaskByCountryIdUseCase.invoke(countryId)
    }
}
