/*
 * Request body holding one interaction string, encoded by kotlinx.serialization.
 */
package ru.garrorel.cc3.data.network.bodies

import kotlinx.serialization.Serializable

@Serializable
data class AddContactNoteBody(
    val interaction: String
)
