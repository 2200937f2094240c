package ru.garrorel.cc3.navigation.screens

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import ru.garrorel.cc3.navigation.ResultKey
import ru.garrorel.cc3.presentation.base.navigation.Screen

@Serializable
data object Profile : Screen {
    @Serializable
    object Edit : Screen {
        @Serializable
        data object EmailOrPhone : Screen

        @Serializable
        object Details : Screen

        @Serializable
        data object Preferences : Screen

        /**
         * The email is encoded under "profile_email", so the property can be renamed freely, but
         * changing that name breaks decoding of arguments encoded before.
         */
        @Serializable
        data class Email(
            @SerialName("profile_email") val email: String,
        ) : Screen {
            companion object {
                val RESULT_KEY_EMAIL = ResultKey.resultKeyOf("email")
            }
        }

        @Serializable
        data object EditEmailPhoneCode : Screen

        @Serializable
        data object BirthYear : Screen

        /**
         * The list is encoded as "languages", so keep that name when renaming the property.
         */
        @Serializable
        data class ConsultationLanguages(
            @SerialName("languages")
            val consultationLanguages: List<String>,
        ) : Screen {
            companion object {
                val RESULT_KEY_CONSULTATION_LANGUAGES = ResultKey.resultKeyOf("consultation_languages")
            }
        }

        @Serializable
        data object BodyLanguages : Screen
    }

    /**
     * type has no SerialName, so renaming it changes its encoded name.
     */
    @Serializable
    data class DisableTwoFactor(
        @SerialName("contact") val contact: String,
        val type: SendCodeType,
    ) : Screen

    @Serializable
    object DisableTwoFactorVerification : Screen
}
