/*
 * Holds a toggle's checked and loading flags, both false by default.
 */
package ru.garrorel.cc3.presentation.base.composables.simple.buttons

data class FavoriteState(
    val isChecked: Boolean = false,
    val isLoading: Boolean = false
)
