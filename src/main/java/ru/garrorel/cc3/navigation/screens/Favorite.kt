/*
 * Declares the serializable Favorite route and registers its screen with two controllers. Moves
 * inside the tab (search, product details, group receivers, switching to the catalog tab) go
 * through currentNavController. Registration, login and app restart go through
 * parentNavController.
 */
package ru.garrorel.cc3.navigation.screens

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import kotlinx.serialization.Serializable
import ru.garrorel.cc3.navigation.restartApp
import ru.garrorel.cc3.navigation.switchNavigationBar
import ru.garrorel.cc3.presentation.base.navigation.Screen
import ru.garrorel.cc3.presentation.favorite.FavoriteScreen

@Serializable
object Favorite : Screen

fun NavGraphBuilder.favorite(
    parentNavController: NavHostController,
    currentNavController: NavHostController
) {
    composable<Favorite> {
        // Login is opened with canBack = true. Going to the catalog uses switchNavigationBar
        // instead of pushing Catalog onto this stack.
        FavoriteScreen(
            navigateToSearch = { currentNavController.navigate(Catalog.Search) },
            navigateToProductDetails = { productId ->
                currentNavController.navigate(
                    Catalog.ProductDetails(productId)
                )
            },
            navigateToRegistration = { parentNavController.navigate(RegistrationNewUser) },
            navigateToLogin = { parentNavController.navigate(Login(canBack = true)) },
            navigateToCatalog = { currentNavController.switchNavigationBar(Catalog) },
            navigateToGroupReceivers = { currentNavController.navigate(Profile.GroupReceivers) },
            restartApp = { parentNavController.restartApp() }
        )
    }
}
