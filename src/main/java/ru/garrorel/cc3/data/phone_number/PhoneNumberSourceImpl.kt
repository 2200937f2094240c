/*
 * Produces phone-input helpers for an ISO region code through libphonenumber: a mask built from
 * the region's example mobile number, and the international dialing prefix. Each result is
 * computed inside a cold flow, so the lookup runs only when a collector subscribes and emits
 * exactly one value.
 */
package ru.garrorel.cc3.data.phone_number

import android.content.Context
import android.telephony.PhoneNumberUtils
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.koin.core.annotation.Single
import ru.garrorel.cc3.domain.base.sources.PhoneNumberSource

@Single
class PhoneNumberSourceImpl(context: Context) : PhoneNumberSource {

    private val phoneNumberUtil = PhoneNumberUtil.createInstance(context)

    override fun getPhoneNumberMask(countryId: String): Flow<String> {
        return flow {
            val example = phoneNumberUtil.getExampleNumberForType(
                countryId.uppercase(),
                PhoneNumberUtil.PhoneNumberType.MOBILE
            )
            val result = example.nationalNumber.toString()
            // Formatting the example national number in the region's style before swapping its
            // digits for "#" keeps the separators, so an example formatted as "912 345-67-89"
            // becomes "### ###-##-##".
            val mask = PhoneNumberUtils.formatNumber(result, countryId.uppercase())
                .replace("[0-9]".toRegex(), PLACEHOLDER)
            emit(mask)
        }
    }

    override fun getPhoneCountryCode(countryId: String): Flow<String> {
        return flow {
            // The numeric country calling code is joined to "+", so region "ru" gives "+7".
            val code = "$CODE_PREFIX${phoneNumberUtil.getCountryCodeForRegion(countryId.uppercase())}"
            emit(code)
        }
    }

    companion object {

        private const val PLACEHOLDER = "#"
        private const val CODE_PREFIX = "+"
    }
}
