/*
 * Serializable news block: a title, link and item list, plus the id and position it overrides from
 * MainBlockResponse.
 */
package ru.garrorel.cc3.data.network.responses.main

import kotlinx.serialization.Serializable

@Serializable
data class NewsResponse(
    override val id: Long,
    override val position: Int,

    val title: String,
    val link: String,
    val items: List<NewsItemResponse>,
) : MainBlockResponse() {

    /**
     * Each item carries its own id and position, separate from those of the enclosing block.
     */
    @Serializable
    data class NewsItemResponse(
        val id: Long,
        val position: Int,
        val imageUrl: String,
        val title: String,
        val subtitle: String,
        val link: String,
    )
}
