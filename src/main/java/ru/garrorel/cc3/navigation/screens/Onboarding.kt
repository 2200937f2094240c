package ru.garrorel.cc3.navigation.screens

import kotlinx.serialization.Serializable

import ru.garrorel.cc3.presentation.base.navigation.Screen

/**
 * A type-safe route with no arguments, so a single serializable object is enough.
 */
@Serializable
object Onboarding : Screen
