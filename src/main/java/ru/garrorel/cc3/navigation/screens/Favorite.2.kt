package ru.garrorel.cc3.navigation.screens

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import ru.garrorel.cc3.navigation.restartApp
import ru.garrorel.cc3.navigation.switchNavigationBar
import ru.garrorel.cc3.presentation.favorite.FavoriteScreen

/**
 * Registration, login and restart use parentNavController; catalog, product and profile screens
 * use currentNavController, so they stay inside the current navigation-bar section.
 */
fun NavGraphBuilder.favorite(
    parentNavController: NavHostController,
    currentNavController: NavHostController
) {
    composable<Favorite> {
        // Login is opened with canBack = true because it is pushed on top of this screen.
        FavoriteScreen(
            onOpenCatalog = { currentNavController.navigate(Catalog.Search) },
            onProductClick = { productId ->
                currentNavController.navigate(
                    Catalog.ProductDetails(productId)
                )
            },
            onRegisterClick = { parentNavController.navigate(RegistrationNewUser) },
            onLoginClick = { parentNavController.navigate(Login(canBack = true)) },
            onOpenCart = { currentNavController.switchNavigationBar(Catalog) },
            onOpenProfile = { currentNavController.navigate(Profile.GroupReceivers) },
            onRestartApp = { parentNavController.restartApp() }
        )
    }
}
