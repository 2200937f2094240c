/*
 * Decodes a consultant profile; no field has a default, so every key must be present.
 */
package ru.garrorel.cc3.data.network.responses.profile

import kotlinx.serialization.Serializable

@Serializable
class ConsultantResponse(
    val id : Long,
    val name : String,
    val avatar : String,
    val refCode : String,
    val autoFit : Boolean
)
