/*
 * Carries five privacy flags that are serialized into a request body, each under its own property
 * name.
 */
package ru.garrorel.cc3.data.network.bodies

import kotlinx.serialization.Serializable

@Serializable
class UpdatePrivacyBody(
    val hideEmail: Boolean,
    val hidePhone: Boolean,
    val hideMessengers: Boolean,
    val hidePurchases: Boolean,
    val denyRegistrationByPhone: Boolean,
)
