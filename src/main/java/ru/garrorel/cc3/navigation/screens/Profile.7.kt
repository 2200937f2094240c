package ru.garrorel.cc3.navigation.screens

import kotlinx.serialization.Serializable
import ru.garrorel.cc3.navigation.ResultKey
import ru.garrorel.cc3.presentation.base.navigation.Screen

// Profile screens: file storage, group receivers and the other profile pages.
@Serializable
data object Profile : Screen {

    @Serializable
    data object MoveToCanada : Screen

    @Serializable
    data object MoveToUsa : Screen

    @Serializable
    data object Information : Screen

    @Serializable
    data object Notifications : Screen

    @Serializable
    data object FileStorage : Screen {
        @Serializable
        data object Catalog : Screen

        /**
         * Property names become serialized field names by default, so renaming id, name or link
         * changes the encoded form of this screen.
         */
        @Serializable
        data class Viewer(val id: Long, val name: String, val link: String) : Screen {
            companion object {
                /**
                 * Key built from the string "file_id"; changing that string changes the key.
                 */
                val RESULT_FILE_ID = ResultKey.resultKeyOf("file_id")
            }
        }
    }

    @Serializable
    data object Offices : Screen

    @Serializable
    data object MyConsultants : Screen

    /**
     * Both a screen itself and the parent of its nested List and Edit screens.
     */
    @Serializable
    data object GroupReceivers : Screen {

        @Serializable
        data object List : Screen

        @Serializable
        data object Edit : Screen
    }
}
