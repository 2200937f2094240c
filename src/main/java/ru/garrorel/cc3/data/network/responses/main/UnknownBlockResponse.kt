/*
 * Serializable block with no fields beyond the overridden id and position.
 */
package ru.garrorel.cc3.data.network.responses.main

import kotlinx.serialization.Serializable

@Serializable
data class UnknownBlockResponse(
    override val id: Long,
    override val position: Int
) : MainBlockResponse()
