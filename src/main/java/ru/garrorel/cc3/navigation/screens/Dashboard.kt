/*
 * Registers the Dashboard destination, which runs its own nested controller and NavHost for the
 * bottom-bar sections inside DashboardScreen. The nested back stack is observed as state to choose
 * the highlighted bottom item, and the tab callbacks switch sections on the nested controller.
 * Flows that leave the dashboard, such as referral registration, the payout webview and app
 * restart, use the parent controller.
 */
package ru.garrorel.cc3.navigation.screens

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import kotlinx.serialization.Serializable

import com.coralclub.distribution.app3.R

import ru.garrorel.cc3.navigation.getFirstRoute
import ru.garrorel.cc3.navigation.restartApp
import ru.garrorel.cc3.navigation.switchNavigationBar
import ru.garrorel.cc3.presentation.base.navigation.Screen
import ru.garrorel.cc3.presentation.dashboard.DashboardScreen
import ru.garrorel.cc3.presentation.dashboard.State.BottomItemViewObject.BottomScreen

@Serializable
object Dashboard : Screen

/**
 * Milliseconds for each fade the nested NavHost uses on enter, exit and pop.
 */
private const val ANIMATION_DURATION = 150

@Suppress("LongMethod")
fun NavGraphBuilder.dashboard(parentNavController: NavHostController) = composable<Dashboard> {
    // The nested controller is remembered across recompositions and is separate from
    // parentNavController, which holds Dashboard itself.
    val currentNavController = rememberNavController()
    val backStack by currentNavController.currentBackStack.collectAsState()
    val firstRoute = backStack.getFirstRoute()
    // Any first route other than Catalog, Cart, Favorite or Profile falls back to HOME, which
    // covers the Main start destination. For example, a Cart instance selects CART.
    val rootScreen: BottomScreen = when (firstRoute) {
        is Catalog -> BottomScreen.CATALOG
        is Cart -> BottomScreen.CART
        is Favorite -> BottomScreen.FAVORITE
        is Profile -> BottomScreen.PROFILE
        else -> BottomScreen.HOME
    }
    // Order and transfer callbacks switch to Profile and then push details onto the nested stack,
    // inside that tab. Payout switches to Profile but opens its webview on the parent controller,
    // above the dashboard. Cart and Favorite pass false to switchNavigationBar.
    DashboardScreen(
        rootScreen = rootScreen,
        navigateToMainEffect = { currentNavController.switchNavigationBar(Main) },
        navigateToCatalogEffect = { currentNavController.switchNavigationBar(Catalog) },
        navigateToCartEffect = { currentNavController.switchNavigationBar(Cart(), false) },
        navigateToFavoriteEffect = { currentNavController.switchNavigationBar(Favorite, false) },
        navigateToProfileEffect = { currentNavController.switchNavigationBar(Profile) },
        // A referral link opens the referral registration with the inviting member as consultant.
        navigateToRegistration = { memberId ->
            parentNavController.navigate(RegistrationReferralUser.Step1(consultantId = memberId.toString()))
        },
        navigateToOrder = { orderId ->
            currentNavController.switchNavigationBar(Profile)
            currentNavController.navigate(Profile.OrderDetails(orderId))
        },
        navigateToTransferHistory = {
            currentNavController.switchNavigationBar(Profile)
            currentNavController.navigate(Profile.TransferDetails)
        },
        navigateToWalletPayout = {
            currentNavController.switchNavigationBar(Profile)
            parentNavController.navigate(Webview(R.string.webview_bonus_payment, "wallet/assetDistributor"))
        },
        restartApp = { parentNavController.restartApp() }
    ) {
        NavHost(
            navController = currentNavController,
            startDestination = Main,
            enterTransition = { fadeIn(tween(ANIMATION_DURATION)) },
            exitTransition = { fadeOut(tween(ANIMATION_DURATION)) },
            popEnterTransition = { fadeIn(tween(ANIMATION_DURATION)) },
            popExitTransition = { fadeOut(tween(ANIMATION_DURATION)) }
        ) {
            // Cart gets only the parent controller, while the other four sections also receive the
            // nested one.
            main(parentNavController, currentNavController)
            catalog(parentNavController, currentNavController)
            cart(parentNavController)
            favorite(parentNavController, currentNavController)
            profile(parentNavController, currentNavController)
        }
    }
}
