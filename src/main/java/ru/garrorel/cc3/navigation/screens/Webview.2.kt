package ru.garrorel.cc3.navigation.screens

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import ru.garrorel.cc3.navigation.restartApp
import ru.garrorel.cc3.presentation.webview.WebviewScreen

/**
 * Registers the Webview destination. Close pops one back-stack entry and retry calls restartApp.
 */
fun NavGraphBuilder.webview(
    navController: NavHostController,
) {
    composable<Webview> {
        WebviewScreen(
            onClose = { navController.popBackStack() },
            onRetry = { navController.restartApp() }
        )
    }
}
