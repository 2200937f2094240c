/*
 * Holds one product's descriptive text fields, two lists of related products and its variant
 * choices, which nest as forms holding options that each point to a Product.
 */
package ru.garrorel.cc3.domain.base.entities.catalog

import ru.garrorel.cc3.domain.base.entities.common.Product

data class ProductDetails(
    val description: String,
    val composition: String,
    val components: String,
    val contraindications: String,
    val storageMethod: String,
    val shelfLife: String,
    val countryOfOrigin: String,
    val isBaa: Boolean,
    val shareLink: String,
    val similarProducts: List<Product>,
    val recentProducts: List<Product>,
    val optionsType: OptionType,
    val forms: List<Form>,
) {
    /**
     * Stored once per ProductDetails, so every form and option of a product shares one kind of
     * choice.
     */
    enum class OptionType {
        COLOR,
        DESIGN,
        SIZE,
        TASTE,
        KIND,
    }

    data class Form(
        val value: String,
        val description: String,
        val options: List<Option>,
    )

    data class Option(
        val value: String,
        val description: String,
        val product: Product,
    )
}
