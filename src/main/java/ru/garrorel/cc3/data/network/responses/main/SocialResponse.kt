/*
 * Serializable block carrying a title, link and image URLs besides its id and position.
 */
package ru.garrorel.cc3.data.network.responses.main

import kotlinx.serialization.Serializable

@Serializable
data class SocialResponse(
    override val id: Long,
    override val position: Int,
    val title: String,
    val link: String,
    val imageUrls: List<String>
) : MainBlockResponse()
