@file:JvmName("SupportKt")

package ru.garrorel.cc3.navigation.screens

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation

import ru.garrorel.cc3.navigation.restartApp
import ru.garrorel.cc3.presentation.support._main.SupportScreen

/**
 * Поддержка
 */
fun NavGraphBuilder.support(currentNavController: NavHostController) {
    // Navigating to Support opens Contacts first, as the graph's start destination.
    navigation(
        startDestination = Support.Contacts::class,
        route = Support::class
    ) {

        composable(Support.Contacts::class) {
            // Back pops one entry; close calls restartApp instead of popping.
            SupportScreen(
                onBack = { currentNavController.popBackStack() },
                onClose = { currentNavController.restartApp() },
            )
        }

    }
}
