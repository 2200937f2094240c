/*
 * Immutable state holding the create screen's code string, empty by default.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_setup.create

data class State(
    val code: String = ""
)
