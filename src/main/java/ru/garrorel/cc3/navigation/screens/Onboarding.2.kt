package ru.garrorel.cc3.navigation.screens

import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import ru.garrorel.cc3.presentation.onboarding.OnboardingScreen

fun NavGraphBuilder.onboarding(navController: NavHostController) = composable<Onboarding> {
    // Keyed on navController so the lambda instance survives recomposition.
    val onDashboard = remember(navController) {
        {
            navController.navigate(Dashboard) {
                // Inclusive pop drops Onboarding from the back stack, so back from Dashboard never
                // returns here.
                popUpTo<Onboarding> {
                    inclusive = true
                }
            }
        }
    }
    val onLogin = remember(navController) {
        {
            navController.navigate(Login(false)) {
                popUpTo<Onboarding> {
                    inclusive = true
                }
            }
        }
    }

    OnboardingScreen(
        onDashboard = onDashboard,
        onLogin = onLogin,
    )
}
