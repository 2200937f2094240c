package ru.garrorel.cc3.navigation.screens

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.garrorel.cc3.presentation.base.navigation.Screen

@Serializable
object Profile : Screen {
    @Serializable
    data class CodePasswordSetting(
        @SerialName("wallet_id")
        val walletId: String
    ) : Screen {
        @Serializable
        data object Setup : Screen
        @Serializable
        data object Error : Screen
        @Serializable
        data class Success(
            @SerialName("wallet_id")
            val walletId: String
        ) : Screen
        @Serializable
        data class ConfirmCode(
            @SerialName("code_password")
            val code: String
        ) : Screen
        @Serializable
        data object CreateCode : Screen
    }
    @Serializable
    data object Contacts : Screen
}
