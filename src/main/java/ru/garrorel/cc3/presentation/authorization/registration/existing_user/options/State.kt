/*
 * Immutable screen state, changed through copy; defaults start with the dialog hidden.
 */
package ru.garrorel.cc3.presentation.authorization.registration.existing_user.options

data class State(
    val isDialogVisible: Boolean = false,
    val link: String = ""
)
