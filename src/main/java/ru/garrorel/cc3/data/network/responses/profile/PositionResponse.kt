/*
 * The profile positions a server response can report, decoded from these exact names.
 */
package ru.garrorel.cc3.data.network.responses.profile

import kotlinx.serialization.Serializable

@Serializable
enum class PositionResponse {
    CANDIDATE,
    CONSUMER,
    DISTRIBUTOR,
}
