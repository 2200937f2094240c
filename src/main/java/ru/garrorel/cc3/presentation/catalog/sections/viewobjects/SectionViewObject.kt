/*
 * Immutable data class holding a section's id, name and image string, compared by value.
 */
package ru.garrorel.cc3.presentation.catalog.sections.viewobjects

data class SectionViewObject(
    val id: Long,
    val name: String,
    val image: String
)
