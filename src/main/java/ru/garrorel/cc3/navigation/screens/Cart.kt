/*
 * Adds the cart destination, which shows WebviewScreen with a back callback and an app restart
 * callback.
 */
package ru.garrorel.cc3.navigation.screens

import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.coralclub.distribution.app3.R
import kotlinx.serialization.Serializable
import ru.garrorel.cc3.navigation.restartApp
import ru.garrorel.cc3.presentation.base.navigation.Screen
import ru.garrorel.cc3.presentation.webview.WebviewScreen

/**
 * As a serializable route, its title resource and path are carried as navigation arguments, so
 * navigating to Cart() uses the cart title and the "basket" path.
 */
@Serializable
internal data class Cart(
    val title: Int = R.string.cart_title,
    val path: String = "basket"
) : Screen

fun NavGraphBuilder.cart(navController: NavHostController) {
    composable<Cart> {
        val onBack = remember { {} }
        val onRestart = remember(navController) { { navController.restartApp() } }
        WebviewScreen(
            navigateBack = onBack,
            restartApp = onRestart
        )
    }
}
