/*
 * Immutable state whose name defaults to empty, so State() needs no arguments.
 */
package ru.garrorel.cc3.presentation.support.support_ticket_result

data class State(
    val name: String = ""
)
