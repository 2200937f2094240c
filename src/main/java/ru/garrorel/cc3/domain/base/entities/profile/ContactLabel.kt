/*
 * Id and text of a single label, compared by value as a data class.
 */
package ru.garrorel.cc3.domain.base.entities.profile

data class ContactLabel(
    val id: Long,
    val label: String
)
