/*
 * Serializable request body pairing a numeric memberId with an email.
 */
package ru.garrorel.cc3.data.network.bodies

import kotlinx.serialization.Serializable

@Serializable
class RecoverPasswordBody(
    val memberId: Int,
    val email: String
)
