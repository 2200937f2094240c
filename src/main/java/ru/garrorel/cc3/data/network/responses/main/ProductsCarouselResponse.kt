/*
 * Serializable block model that overrides id and position from MainBlockResponse and adds a title,
 * a link and a list of ProductResponse items.
 */
package ru.garrorel.cc3.data.network.responses.main

import kotlinx.serialization.Serializable
import ru.garrorel.cc3.data.network.responses.catalog.ProductResponse

@Serializable
data class ProductsCarouselResponse(
    override val id: Long,
    override val position: Int,
    val title: String,
    val link: String,
    val items: List<ProductResponse>
) : MainBlockResponse()
