/*
 * Reset screen data; the preview fills email with a sample address.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.reset

data class State(
    val email: String = "",
)
