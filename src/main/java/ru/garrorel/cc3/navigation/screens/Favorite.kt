package ru.garrorel.cc3.navigation.screens

import kotlinx.serialization.Serializable
import ru.garrorel.cc3.presentation.base.navigation.Screen

/**
 * Serializable so the object can serve as a type-safe navigation route.
 */
@Serializable
object Favorite : Screen
