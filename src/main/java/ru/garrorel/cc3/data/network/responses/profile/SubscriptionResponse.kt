/*
 * Serializable profile subscription payload with one email object of four boolean flags, all
 * required because none has a default.
 */
package ru.garrorel.cc3.data.network.responses.profile

import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionResponse(
    val email: EmailSettings
) {
    @Serializable
    data class EmailSettings(
        val special: Boolean,
        val event: Boolean,
        val status: Boolean,
        val notice: Boolean,
    )
}
