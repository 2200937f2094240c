/*
 * Serializable request body that carries a single label text.
 */
package ru.garrorel.cc3.data.network.bodies

import kotlinx.serialization.Serializable

@Serializable
data class AddContactLabelBody(
    val label: String,
)
