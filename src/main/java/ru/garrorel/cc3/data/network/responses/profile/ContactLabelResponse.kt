/*
 * Decodes a contact label: a numeric id paired with its label text.
 */
package ru.garrorel.cc3.data.network.responses.profile

import kotlinx.serialization.Serializable

@Serializable
data class ContactLabelResponse(
    val id : Long,
    val label : String
)
