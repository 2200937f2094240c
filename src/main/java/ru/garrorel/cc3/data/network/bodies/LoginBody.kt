/*
 * Pairs a login and password into a body that kotlinx.serialization can encode.
 */
package ru.garrorel.cc3.data.network.bodies

import kotlinx.serialization.Serializable

@Serializable
class LoginBody(
    val login: String,
    val password: String
)
