/*
 * Serializable navigation destinations for the language screens, grouped under one object and each
 * implementing Screen.
 */
package ru.garrorel.cc3.navigation.screens

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.garrorel.cc3.presentation.base.navigation.Screen

object Languages {
    @Serializable
    data object Change : Screen

    /**
     * Setup carries a delivery id, which is serialized under the key delivery_id.
     */
    @Serializable
    data class Setup(
        @SerialName("delivery_id") val deliveryId: String
    ) : Screen
}
