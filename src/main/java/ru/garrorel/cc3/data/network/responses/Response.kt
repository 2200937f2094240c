/*
 * Deserializes an envelope whose data field holds a payload of any serializable type T.
 */
package ru.garrorel.cc3.data.network.responses

import kotlinx.serialization.Serializable

@Serializable
data class Response<T>(
    val data: T
)
