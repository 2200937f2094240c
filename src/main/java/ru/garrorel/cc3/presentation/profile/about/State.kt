/*
 * App and device details the About screen shows, all empty by default.
 */
package ru.garrorel.cc3.presentation.profile.about

internal data class State(
    val appVersion: String = "",
    val osVersion: String = "",
    val brand: String = "",
    val model: String = "",
    val country: String = "",
)
