/*
 * Serializable Countries destination object holding the key under which a selected country id is
 * sent back.
 */
package ru.garrorel.cc3.navigation.screens

import kotlinx.serialization.Serializable

import ru.garrorel.cc3.navigation.ResultKey
import ru.garrorel.cc3.presentation.base.navigation.Screen

@Serializable
data object Countries : Screen {
    val RESULT_KEY_COUNTRY_ID = ResultKey.resultKeyOf("country_id")
}
