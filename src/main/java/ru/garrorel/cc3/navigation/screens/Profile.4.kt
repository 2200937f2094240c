package ru.garrorel.cc3.navigation.screens

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.garrorel.cc3.presentation.base.navigation.Screen

@Serializable
object Profile : Screen {
    
    @Serializable
    data object Contacts : Screen {
        @Serializable
        object List : Screen
        
        /**
         * The encoded key stays "contact_id" even if contactId is renamed, so existing encoded
         * routes still decode.
         */
        @Serializable
        data class Details(@SerialName("contact_id") val contactId: Long) : Screen
        
        /**
         * An encoded route without contact_id still decodes, leaving contactId null.
         */
        @Serializable
        data class Edit(@SerialName("contact_id") val contactId: Long? = null) : Screen
        
        @Serializable
        data object DeviceContacts : Screen
        
        @Serializable
        data class AddNote(@SerialName("contact_id") val contactId: Long) : Screen
        
        @Serializable
        data class Labels(@SerialName("contact_id") val contactId: Long) : Screen
    }
}
