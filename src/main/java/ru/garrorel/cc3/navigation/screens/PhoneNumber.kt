/*
 * Nests two phone screens under one serializable Screen object, a mask list and an edit screen
 * that takes a number, and each of them defines a ResultKey.
 */
package ru.garrorel.cc3.navigation.screens

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.garrorel.cc3.navigation.ResultKey
import ru.garrorel.cc3.presentation.base.navigation.Screen

@Serializable
data object PhoneNumber : Screen {
    @Serializable
    data object Masks : Screen {
        val RESULT_KEY_PHONE_MASK_COUNTRY_ID = ResultKey.resultKeyOf("phone_mask_country_id")
    }

    /**
     * The argument is serialized as phone_number, the same string its result key uses.
     */
    @Serializable
    data class Edit(
        @SerialName("phone_number")
        val phoneNumber: String,
    ) : Screen {
        companion object {
            val RESULT_KEY_PHONE_NUMBER = ResultKey.resultKeyOf("phone_number")
        }
    }
}
