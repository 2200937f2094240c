/*
 * Adds the delivery calculator destination to the navigation graph. It turns results returned by
 * the city search and countries screens into one input for DeliveryCalculatorScreen, and passes
 * remembered navigation callbacks along with it.
 */
package ru.garrorel.cc3.navigation.screens

import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import kotlinx.serialization.Serializable
import ru.garrorel.cc3.navigation.receiveResult
import ru.garrorel.cc3.navigation.restartApp
import ru.garrorel.cc3.presentation.base.navigation.Screen
import ru.garrorel.cc3.presentation.calculator.CalculatorViewModel.InputResult
import ru.garrorel.cc3.presentation.calculator.DeliveryCalculatorScreen

@Serializable
internal object Calculator : Screen

fun NavGraphBuilder.calculator(navController: NavHostController) {
    composable<Calculator> {
        // A missing place id or city name defaults to empty, which the check below treats as no
        // city picked.
        val searchedPlaceId: String = navController.receiveResult(CitySearch.RESULT_KEY_PLACE_ID) ?: ""
        val searchedCityName: String = navController.receiveResult(CitySearch.RESULT_KEY_CITY_NAME) ?: ""
        val searchedCountryId:String? = navController.receiveResult(Countries.RESULT_KEY_COUNTRY_ID)

        // A picked city takes precedence over a picked country
        val input = when {
            // Both parts are required, so a place id without a name falls through to the country
            // branch, or to null when no country was returned.
            searchedPlaceId.isNotEmpty() && searchedCityName.isNotEmpty() -> {
                InputResult.City(searchedPlaceId, searchedCityName)
            }
            searchedCountryId != null -> {
                InputResult.Country(searchedCountryId)
            }
            else -> null
        }

        // The explicit type makes the lambda return Unit even though popBackStack returns a
        // Boolean, and keying on navController keeps the same callbacks across recompositions.
        val onBack = remember<() -> Unit>(navController) { { navController.popBackStack() } }
        val onCountries = remember(navController) { { navController.navigate(Countries) } }
        val onCitySearch = remember(navController) { { countryId: String -> navController.navigate(CitySearch(countryId)) } }
        val onRestart = remember(navController) { { navController.restartApp() } }
        DeliveryCalculatorScreen(
            result = input,
            navigateBack = onBack,
            navigateToCountries = onCountries,
            navigateToCities = onCitySearch,
            restartApp = onRestart,
        )
    }
}
