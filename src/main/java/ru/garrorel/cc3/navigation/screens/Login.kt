/*
 * Serializable login navigation destination implementing Screen; its canBack flag is serialized
 * under the key can_back.
 */
package ru.garrorel.cc3.navigation.screens

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.garrorel.cc3.presentation.base.navigation.Screen

@Serializable
data class Login(
    @SerialName("can_back") val canBack: Boolean,
) : Screen
