/*
 * Adds the PIN authentication destination to the app graph. Each of its three exits navigates
 * onward and pops PinCodeAuth inclusively, so back cannot return to it.
 */
package ru.garrorel.cc3.navigation.screens

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import ru.garrorel.cc3.presentation.pin_code.pin_code.pin_auth.PinCodeAuthScreen

/**
 * Registers one top-level destination, not a nested navigation graph.
 */
fun NavGraphBuilder.security(navController: NavHostController) {
    composable<PinCodeAuth> {
        // Each exit clears this screen (Splash is already gone); Login has no back arrow.
        PinCodeAuthScreen(
            navigateToMain = { navController.navigate(Dashboard) { popUpTo<PinCodeAuth> { inclusive = true } } },
            navigateToLogin = { navController.navigate(Login(canBack = false)) { popUpTo<PinCodeAuth> { inclusive = true } } },
            navigateToOnboarding = { navController.navigate(Onboarding) { popUpTo<PinCodeAuth> { inclusive = true } } }
        )
    }
}
