/*
 * Declares the Webview destination, whose title Int and path string travel as serialized route
 * arguments, and registers it on a NavGraphBuilder.
 */
package ru.garrorel.cc3.navigation.screens

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import kotlinx.serialization.Serializable

import ru.garrorel.cc3.navigation.restartApp
import ru.garrorel.cc3.presentation.base.navigation.Screen
import ru.garrorel.cc3.presentation.webview.WebviewScreen

@Serializable
class Webview(
    val title: Int,
    val path: String
): Screen

/**
 * Registers the Webview destination. Back pops one back-stack entry and restart calls restartApp.
 */
fun NavGraphBuilder.webview(
    navController: NavHostController,
) {
    // The entry's title and path are not read here; WebviewScreen receives only the two callbacks.
    composable<Webview> {
        WebviewScreen(
            navigateBack = { navController.popBackStack() },
            restartApp = { navController.restartApp() }
        )
    }
}
