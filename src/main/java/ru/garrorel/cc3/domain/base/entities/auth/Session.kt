/*
 * Pairs a delivery id and a language with a member that defaults to null, so a session can exist
 * without one.
 */
package ru.garrorel.cc3.domain.base.entities.auth

import ru.garrorel.cc3.domain.base.entities.common.Member
import ru.garrorel.cc3.domain.base.entities.region.DeliveryId

data class Session(
    val deliveryId: DeliveryId,
    val languageId: String,
    val member: Member? = null
)
