/*
 * Recipient record decoded by kotlinx serialization; all four fields are required, since none has
 * a default.
 */
package ru.garrorel.cc3.data.network.responses.profile

import kotlinx.serialization.Serializable

@Serializable
data class RecipientResponse(
    val id: Int,
    val surname: String,
    val name: String,
    val avatar: String,
)
