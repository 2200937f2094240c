package ru.garrorel.cc3.navigation.screens

import kotlinx.serialization.Serializable
import ru.garrorel.cc3.presentation.base.navigation.Screen

@Serializable
object Profile : Screen {
    @Serializable
    data object BonusAccount : Screen

    @Serializable
    data object BonusTransfer : Screen

    @Serializable
    data object About : Screen
}
