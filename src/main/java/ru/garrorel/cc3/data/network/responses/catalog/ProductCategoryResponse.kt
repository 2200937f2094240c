/*
 * Serializable data holding a category's name and its list of products.
 */
package ru.garrorel.cc3.data.network.responses.catalog

import kotlinx.serialization.Serializable

@Serializable
class ProductCategoryResponse(
    val name: String,
    val products: List<ProductResponse>
)
