/*
 * Encodes one EmailSettings value under the email key, so EmailSettings must itself be
 * serializable.
 */
package ru.garrorel.cc3.data.network.bodies

import kotlinx.serialization.Serializable

@Serializable
data class UpdateSubscriptionBody(
    val email: EmailSettings
)
