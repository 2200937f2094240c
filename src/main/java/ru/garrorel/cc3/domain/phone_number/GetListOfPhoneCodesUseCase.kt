/*
 * Looks up the phone country code for each given id in turn and emits one map from id to code.
 */
package ru.garrorel.cc3.domain.phone_number

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.sources.PhoneNumberSource

@Factory
class GetListOfPhoneCodesUseCase(private val phoneNumberSource: PhoneNumberSource) {

    operator fun invoke(countryIds: List<String>): Flow<Map<String, String>> = flow {

        // A duplicate id overwrites its own key, and an empty id list emits an empty map.
        val list: MutableMap<String, String> = mutableMapOf()

        countryIds.forEach {
            // first() suspends until the source emits a code for this id and keeps only that first
            // value.
            list[it] = phoneNumberSource.getPhoneCountryCode(it).first()
        }

        // Ids whose code is "0" (emitted as "+0") are left out of the emitted map.
        val newList = list.filter {
            // For example, "+0" and "0" both become "0" and are removed, while "+7" becomes "7"
            // and stays.
            it.value.removePrefix("+") != "0"
        }

        emit(newList)
    }
}
