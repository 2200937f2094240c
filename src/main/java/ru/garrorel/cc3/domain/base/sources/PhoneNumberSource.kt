/*
 * Declares per-country phone lookups. The mask call may emit null, while the country code call
 * emits a non-null String.
 */
package ru.garrorel.cc3.domain.base.sources

import kotlinx.coroutines.flow.Flow

interface PhoneNumberSource {
    fun getPhoneCountryCode(countryId: String): Flow<String>
    fun getPhoneNumberMask(countryId: String): Flow<String?>
}
