/*
 * Holds the same fields as ProductsCarouselResponse, so the two differ only in class, and code
 * that tells them apart must check the type.
 */
package ru.garrorel.cc3.data.network.responses.main

import kotlinx.serialization.Serializable
import ru.garrorel.cc3.data.network.responses.catalog.ProductResponse

@Serializable
data class ProductsFixedResponse(
    override val id: Long,
    override val position: Int,
    val title: String,
    val link: String,
    val items: List<ProductResponse>
) : MainBlockResponse()
