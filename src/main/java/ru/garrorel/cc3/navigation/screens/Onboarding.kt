/*
 * Registers the onboarding destination in the navigation graph and gives its screen two exits, to
 * the dashboard or to login, each of which removes onboarding from the back stack.
 */
package ru.garrorel.cc3.navigation.screens

import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import kotlinx.serialization.Serializable

import ru.garrorel.cc3.presentation.base.navigation.Screen
import ru.garrorel.cc3.presentation.onboarding.OnboardingScreen

@Serializable
object Onboarding : Screen

fun NavGraphBuilder.onboarding(navController: NavHostController) = composable<Onboarding> {
    // Keying remember on navController keeps the same callback across recompositions and rebuilds
    // it only when the controller changes.
    val onDashboard = remember(navController) {
        {
            navController.navigate(Dashboard) {
                popUpTo<Onboarding> {
                    // Inclusive pops Onboarding itself, so pressing back on the next screen cannot
                    // return here.
                    inclusive = true
                }
            }
        }
    }
    val onLogin = remember(navController) {
        {
            // Login gets canBack = false, matching the back stack, which no longer holds
            // Onboarding.
            navController.navigate(Login(canBack = false)) {
                popUpTo<Onboarding> {
                    inclusive = true
                }
            }
        }
    }

    OnboardingScreen(
        navigateToDashboard = onDashboard,
        navigateToAuthorization = onLogin,
    )
}
