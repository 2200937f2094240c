/*
 * Serializable singleton Screen for password recovery; it carries no arguments.
 */
package ru.garrorel.cc3.navigation.screens

import kotlinx.serialization.Serializable
import ru.garrorel.cc3.presentation.base.navigation.Screen

@Serializable
data object PasswordRecovery : Screen
