/*
 * Immutable MainBlock variant carrying a title, a link and a list of Product items.
 */
package ru.garrorel.cc3.domain.base.entities.main

import ru.garrorel.cc3.domain.base.entities.common.Product

data class ProductsCarousel(
    override val id: Long,
    override val position: Int,
    val title: String,
    val link: String,
    val items: List<Product>
) : MainBlock()
