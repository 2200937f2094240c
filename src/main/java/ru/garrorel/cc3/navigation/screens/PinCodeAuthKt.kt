package ru.garrorel.cc3.navigation.screens

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import ru.garrorel.cc3.presentation.pin_code.pin_code.pin_auth.PinCodeAuthScreen

fun NavGraphBuilder.security(navController: NavHostController) {
    composable<PinCodeAuth> {
        // Dashboard and Onboarding clear the stack through Splash. Login clears only this screen,
        // with no back arrow.
        PinCodeAuthScreen(
            navigateToMain = { navController.navigate(Dashboard) { popUpTo<Splash> { inclusive = true } } },
            navigateToLogin = { navController.navigate(Login(canBack = false)) { popUpTo<PinCodeAuth> { inclusive = true } } },
            navigateToOnboarding = { navController.navigate(Onboarding) { popUpTo<Splash> { inclusive = true } } }
        )
    }
}
