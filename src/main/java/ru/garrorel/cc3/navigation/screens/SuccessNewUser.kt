/*
 * Serializable navigation destination whose only argument is the email string.
 */
package ru.garrorel.cc3.navigation.screens

import kotlinx.serialization.Serializable

import ru.garrorel.cc3.presentation.base.navigation.Screen

@Serializable
data class SuccessNewUser(val email: String): Screen
