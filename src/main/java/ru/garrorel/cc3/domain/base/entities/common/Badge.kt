/*
 * Holds a badge's text plus its text and background colors as strings.
 */
package ru.garrorel.cc3.domain.base.entities.common

data class Badge(
    val text: String,
    val textColor: String,
    val backgroundColor: String
)
