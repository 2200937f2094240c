/*
 * Holds only the code text being created, which starts empty.
 */
package ru.garrorel.cc3.presentation.pin_code.code_password.create

data class State(
    val code: String = ""
)
