/*
 * Registers the dev menu destination, rendering DevMenuScreen for the serializable DevMenu route
 * type.
 */
package ru.garrorel.cc3.dev_menu.presentation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import ru.garrorel.cc3.dev_menu.api.DevMenu

public fun NavGraphBuilder.devMenu(
    navController: NavHostController,
) {
    // The back-stack entry is ignored; navigating back pops the controller's back stack.
    composable<DevMenu> { _ ->
        DevMenuScreen(
            navigateBack = {
                navController.popBackStack()
            }
        )
    }
}
