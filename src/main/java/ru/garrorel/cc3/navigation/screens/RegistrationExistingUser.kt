/*
 * Route keys for the existing-user registration flow, with an Options step and a Form step.
 */
package ru.garrorel.cc3.navigation.screens

import kotlinx.serialization.Serializable
import ru.garrorel.cc3.presentation.base.navigation.Screen

@Serializable
data object RegistrationExistingUser : Screen{
    @Serializable
    data object Options : Screen

    @Serializable
    data object Form: Screen
}
