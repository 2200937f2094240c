/*
 * A serializable block variant that carries an image URL, a title and a subtitle, along with the
 * id and position every block has.
 */
package ru.garrorel.cc3.data.network.responses.main

import kotlinx.serialization.Serializable

@Serializable
data class EncyclopediaResponse(
    override val id: Long,
    override val position: Int,
    val imageUrl: String,
    val title: String,
    val subTitle: String
) : MainBlockResponse()
