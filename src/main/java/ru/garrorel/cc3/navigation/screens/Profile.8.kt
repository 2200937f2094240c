package ru.garrorel.cc3.navigation.screens

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.garrorel.cc3.presentation.base.navigation.Screen

@Serializable
data object Profile : Screen {

    @Serializable
    data object PrivacySecurity : Screen {

        @Serializable
        data object Setup : Screen
        @Serializable
        data object Settings : Screen
        /**
         * The entered PIN is carried in the serialized route under the key pin_code, so renaming
         * the property leaves the key unchanged, but editing SerialName changes it.
         */
        @Serializable
        data class ConfirmPin(@SerialName("pin_code") val code: String) : Screen
        @Serializable
        data object CreatePin : Screen
        @Serializable
        data object Biometric : Screen
        @Serializable
        data object Success : Screen
        @Serializable
        data object Error : Screen
        @Serializable
        data object Privacy : Screen
    }
}
