/*
 * Registers the Countries destination in a navigation graph and connects CountriesScreen's back,
 * selection and restart callbacks to the given controller.
 */
@file:JvmName("CountriesKt")

package ru.garrorel.cc3.navigation.screens

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable

import ru.garrorel.cc3.navigation.restartApp
import ru.garrorel.cc3.navigation.sendResult
import ru.garrorel.cc3.presentation.countries.CountriesScreen

fun NavGraphBuilder.countries(navController: NavHostController) {
    composable<Countries> {
        // On selection the country id is sent under RESULT_KEY_COUNTRY_ID before popBackStack
        // runs, so the send happens while this destination is still current.
        CountriesScreen(
            onClickBack = { navController.popBackStack() },
            onSelectCountry = { countryId ->
                navController.sendResult(Countries.RESULT_KEY_COUNTRY_ID, countryId)
                navController.popBackStack()
            },
            restartApp = { navController.restartApp() },
        )
    }
}
