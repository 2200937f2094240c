/*
 * Holds a language as an id and a name, compared by value.
 */
package ru.garrorel.cc3.domain.base.entities.region

data class Language(
    val id: String,
    val name: String,
)
