/*
 * Serializable request body that sends one code string under the key code.
 */
package ru.garrorel.cc3.data.network.bodies

import kotlinx.serialization.Serializable

@Serializable
data class AddCodePasswordBody(
    val code: String
)
