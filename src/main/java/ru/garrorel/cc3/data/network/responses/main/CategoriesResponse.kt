/*
 * Serializable block that extends MainBlockResponse and carries a type string plus a list of
 * category entries, each with image, title and link.
 */
package ru.garrorel.cc3.data.network.responses.main

import kotlinx.serialization.Serializable

@Serializable
data class CategoriesResponse(
    override val id: Long,
    override val position: Int,
    val type: String,
    val items: List<CategoryItemResponse>
) : MainBlockResponse() {
    /**
     * The list elements need this annotation of their own, so that kotlinx.serialization can
     * generate their serializer.
     */
    @Serializable
    data class CategoryItemResponse(
        val position: Int,
        val imageUrl: String,
        val title: String,
        val link: String
    )
}
