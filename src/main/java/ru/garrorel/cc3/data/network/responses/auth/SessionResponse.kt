/*
 * Serializable session payload with delivery id, language and an optional member. A missing
 * member, avatar or patronymic key decodes as null.
 */
package ru.garrorel.cc3.data.network.responses.auth

import kotlinx.serialization.Serializable
import ru.garrorel.cc3.data.network.responses.location.DeliveryIdResponse

@Serializable
data class SessionResponse(
    val deliveryId: DeliveryIdResponse,
    val language: String,
    val member: MemberResponse? = null,
) {
    @Serializable
    data class MemberResponse(
        val id: Long,
        val avatar: String? = null,
        val name: String,
        val surname: String,
        val patronymic: String? = null,
    )
}
