/*
 * Serializable navigation destination that carries one required email string.
 */
package ru.garrorel.cc3.navigation.screens

import kotlinx.serialization.Serializable
import ru.garrorel.cc3.presentation.base.navigation.Screen

@Serializable
data class SuccessExistingContact(
    val email: String,
) : Screen
