/*
 * Holds a tab's name and an optional icon value, null when absent.
 */
package ru.garrorel.cc3.presentation.base.composables.compound

data class TabItem(
    val name: String,
    val icon: Int? = null,
)
