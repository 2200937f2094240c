/*
 * Immutable state holding the confirm screen's code string, empty by default.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_setup.confirm

data class State(
    val code: String = ""
)
