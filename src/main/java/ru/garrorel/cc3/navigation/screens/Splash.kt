/*
 * Serializable navigation destination for the splash screen, with two optional string arguments
 * stored under snake_case serial names.
 */
package ru.garrorel.cc3.navigation.screens

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.garrorel.cc3.presentation.base.navigation.Screen

@Serializable
data class Splash(
    @SerialName("delivery_id")
    val deliveryId: String? = null,
    @SerialName("language_id")
    val languageId: String? = null,
) : Screen
