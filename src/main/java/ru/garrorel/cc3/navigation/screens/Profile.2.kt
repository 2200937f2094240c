package ru.garrorel.cc3.navigation.screens

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.garrorel.cc3.presentation.base.navigation.Screen

@Serializable
data object Profile : Screen {

    /**
     * The serialized key is "wallet_id", not the property name, so renaming walletId keeps encoded
     * routes compatible.
     */
    @Serializable
    data class CodePasswordAccess(
        @SerialName("wallet_id") val walletId: String
    ) : Screen {

        @Serializable
        data object CreateCode : Screen

        /**
         * The code itself is serialized into this route under "code_password".
         */
        @Serializable
        data class ConfirmCode(
            @SerialName("code_password") val code: String
        ) : Screen

        @Serializable
        data object Reset : Screen

        @Serializable
        data object Recovery : Screen

        @Serializable
        data object Auth : Screen

        @Serializable
        data object Error : Screen

        @Serializable
        data class Success(
            @SerialName("wallet_id") val walletId: String
        ) : Screen
    }

}
