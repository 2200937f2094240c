/*
 * Registers the splash destination in the navigation graph and gives its screen five navigation
 * callbacks. Each callback opens a different destination and pops the Splash entry off the back
 * stack, so pressing Back on the target never returns to the splash.
 */
@file:JvmName("SplashKt")

package ru.garrorel.cc3.navigation.screens

import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import ru.garrorel.cc3.presentation.splash.SplashScreen

internal fun NavGraphBuilder.splash(navController: NavHostController) =
    composable<Splash> {
        // remember, keyed on navController, keeps the same lambda instance across recompositions
        // while the controller stays unchanged, so SplashScreen does not get a new callback each
        // time.
        val toSetup: () -> Unit =
            remember(navController) {
                {
                    navController.navigate(Deliveries.Setup) {
                        popUpTo<Splash> {
                            // inclusive also removes the Splash entry itself, not only the entries
                            // above it; without it the splash would stay under the target screen.
                            inclusive = true
                        }
                    }
                }
            }
        val toDashboard: () -> Unit =
            remember(navController) {
                {
                    navController.navigate(Dashboard) {
                        popUpTo<Splash> {
                            inclusive = true
                        }
                    }
                }
            }
        val toOnboarding: () -> Unit =
            remember(navController) {
                {
                    navController.navigate(Onboarding) {
                        popUpTo<Splash> {
                            inclusive = true
                        }
                    }
                }
            }
        val toLogin: () -> Unit =
            remember(navController) {
                {
                    // Login is the only target here that is built with an argument, and canBack is
                    // passed as false.
                    navController.navigate(Login(canBack = false)) {
                        popUpTo<Splash> {
                            inclusive = true
                        }
                    }
                }
            }
        val toPinCode: () -> Unit =
            remember(navController) {
                {
                    navController.navigate(PinCodeAuth) {
                        popUpTo<Splash> {
                            inclusive = true
                        }
                    }
                }
            }

        SplashScreen(
            navigateToCountries = toSetup,
            navigateToMain = toDashboard,
            navigateToOnboarding = toOnboarding,
            navigateToAuthorization = toLogin,
            navigateToPinCodeAuth = toPinCode,
        )
    }
