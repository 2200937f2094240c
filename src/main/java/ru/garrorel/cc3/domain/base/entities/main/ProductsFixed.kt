/*
 * MainBlock variant with fields identical to ProductsCarousel, so only the class distinguishes
 * them.
 */
package ru.garrorel.cc3.domain.base.entities.main

import ru.garrorel.cc3.domain.base.entities.common.Product

data class ProductsFixed(
    override val id: Long,
    override val position: Int,
    val title: String,
    val link: String,
    val items: List<Product>
) : MainBlock()
