/*
 * Immutable screen state carrying the registered email, empty by default.
 */
package ru.garrorel.cc3.presentation.authorization.registration.success

data class State(
    val email: String = ""
)
