/*
 * Declares two serializable navigation screens for deliveries: one carrying a delivery id, one
 * taking no arguments.
 */
package ru.garrorel.cc3.navigation.screens

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.garrorel.cc3.navigation.ResultKey
import ru.garrorel.cc3.presentation.base.navigation.Screen

object Deliveries {

    @Serializable
    data class Select(
        @SerialName("delivery_id")
        val deliveryId: String
    ) : Screen {
        companion object {
            val RESULT_KEY_DELIVERY_ID = ResultKey.resultKeyOf("delivery_id")
        }
    }

    @Serializable
    data object Setup : Screen
}
