/*
 * Models a product details payload for kotlinx.serialization, in which each form groups options
 * and each option carries its own full product.
 */
package ru.garrorel.cc3.data.network.responses.catalog

import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails when any key is missing from the input.
 */
@Serializable
data class ProductDetailsResponse(
    val shareLink: String,
    val description: String,
    val composition: String,
    val components: String,
    val shelfLife: String,
    val storageMethod: String,
    val contraindications: String,
    val countryOfOrigin: String,
    val isBaa: Boolean,
    val optionType: OptionTypeResponse,
    val forms: List<FormResponse>,
    val similarProducts: List<ProductResponse>,
    val recentProducts: List<ProductResponse>,
) {

    /**
     * Values decode by constant name, so the incoming text must match one of these names exactly.
     */
    @Serializable
    enum class OptionTypeResponse {
        COLOR,
        DESIGN,
        SIZE,
        TASTE,
        KIND
    }

    /**
     * A form's options are listed inside it, each with its own value and description.
     */
    @Serializable
    data class FormResponse(
        val value: String,
        val description: String,
        val options: List<OptionResponse>,
    )

    @Serializable
    data class OptionResponse(
        val value: String,
        val description: String,
        val product: ProductResponse,
    )

}
