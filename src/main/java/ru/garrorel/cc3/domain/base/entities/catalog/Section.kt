/*
 * A catalog node whose children form a tree; leaves get an empty list by default.
 */
package ru.garrorel.cc3.domain.base.entities.catalog

data class Section(
    val id: Long,
    val name: String,
    val image: String,
    val code: String,
    val children: List<Section> = emptyList(),
)
