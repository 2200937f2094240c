package ru.garrorel.cc3.navigation.screens

import kotlinx.serialization.Serializable
import ru.garrorel.cc3.presentation.base.navigation.Screen

@Serializable
object Main : Screen {
    @Serializable
    data object Details : Screen

    @Serializable
    data object QuickActions : Screen

    @Serializable
    data object Stories : Screen
}
