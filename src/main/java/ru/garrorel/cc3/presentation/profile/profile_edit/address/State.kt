/*
 * Form state of the address edit screen; it starts empty with the accept button disabled.
 */
package ru.garrorel.cc3.presentation.profile.profile_edit.address

data class State(
    val address: String = "",
    val reason: String = "",
    val isAcceptButtonEnable: Boolean = false,
)
