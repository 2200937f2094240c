package ru.garrorel.cc3.navigation.screens

import kotlinx.serialization.Serializable

import ru.garrorel.cc3.presentation.base.navigation.Screen

/**
 * A serializable object with no properties, so its route carries no arguments.
 */
@Serializable
object Dashboard : Screen
