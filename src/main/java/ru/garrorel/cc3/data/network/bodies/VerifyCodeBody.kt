/*
 * Serializable data class holding a single string, encoded as one field named code.
 */
package ru.garrorel.cc3.data.network.bodies

import kotlinx.serialization.Serializable

@Serializable
data class VerifyCodeBody(
    val code: String
)
