/*
 * Holds one catalog section decoded with kotlinx.serialization; the JSON keys "parent" and
 * "picture" fill parentId and image.
 */
package ru.garrorel.cc3.data.network.responses.catalog

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SectionResponse(
    val id: Long,
    @SerialName("parent")
    val parentId: Long,
    val name: String,
    @SerialName("picture")
    val image: String,
    val code: String
)
