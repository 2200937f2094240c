@file:JvmName("CitySearchKt")

package ru.garrorel.cc3.navigation.screens

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable

import ru.garrorel.cc3.navigation.restartApp
import ru.garrorel.cc3.navigation.sendResult
import ru.garrorel.cc3.presentation.city_search.CitySearchScreen

fun NavGraphBuilder.citySearch(navController: NavHostController) {
    composable<CitySearch> {
        // sendResult sends the place id and then the city name as two separate results, and
        // unlike countries it does not pop this destination.
        CitySearchScreen(
            navigateBack = { navController.popBackStack() },
            sendResult = { cityId, cityName ->
                navController.sendResult(CitySearch.RESULT_KEY_PLACE_ID, cityId)
                navController.sendResult(CitySearch.RESULT_KEY_CITY_NAME, cityName)
            },
            restartApp = { navController.restartApp() },
        )
    }
}
