/*
 * Describes a MainBlock variant holding category entries, each with an image, title, link and its
 * own position.
 */
package ru.garrorel.cc3.domain.base.entities.main

data class Categories(
    override val id: Long,
    override val position: Int,
    val items: List<CategoryItem>
) : MainBlock() {
    /**
     * Unlike the other item types here, category entries carry no id.
     */
    data class CategoryItem(
        val position: Int,
        val imageUrl: String,
        val title: String,
        val link: String
    )
}
