/*
 * Profile privacy flags from the server; no field has a default, so decoding fails if any flag is
 * missing.
 */
package ru.garrorel.cc3.data.network.responses.profile

import kotlinx.serialization.Serializable

@Serializable
data class PrivacyResponse(
    val hideEmail: Boolean,
    val hidePhone: Boolean,
    val hideMessengers: Boolean,
    val hidePurchases: Boolean,
    val denyRegistrationByPhone: Boolean
)
