/*
 * Serializable wrapper whose only field is the list of decoded contacts.
 */
package ru.garrorel.cc3.data.network.responses.profile

import kotlinx.serialization.Serializable

@Serializable
data class ContactListResponse(
    val contacts: List<ContactResponse>
)
