package ru.garrorel.cc3.navigation.screens

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.garrorel.cc3.navigation.ResultKey
import ru.garrorel.cc3.presentation.base.navigation.Screen

@Serializable
object Profile : Screen {
    @Serializable
    object Contacts: Screen {

        @Serializable
        data class Notes(
            @SerialName("contact_id")
            val contactId: Long,
        ) : Screen
    }

    @Serializable
    data object Details: Screen

    @Serializable
    data object Edit: Screen {
        @Serializable
        data class Address(
            @SerialName("profile_address")
            val address: String,
        ) : Screen {
            companion object {
                val RESULT_KEY_ADDRESS = ResultKey.resultKeyOf("address")

                val RESULT_KEY_REASON = ResultKey.resultKeyOf("reason")
            }
        }

        /**
         * communicationLanguage may be null, so this screen can be opened with no language set.
         */
        @Serializable
        data class CommunicationLanguages(
            @SerialName("communication_language")
            val communicationLanguage: String?
        ) : Screen {
            companion object {
                val RESULT_KEY_COMMUNICATION_LANGUAGE = ResultKey.resultKeyOf("communication_language")
            }
        }
    }
}
