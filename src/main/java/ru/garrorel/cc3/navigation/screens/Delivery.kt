/*
 * Registers the delivery and language destinations, wiring each screen's callbacks to one
 * NavHostController. First-run setup goes Deliveries.Setup to Languages.Setup and ends in
 * restartApp with the chosen delivery and language. The change flow opens Deliveries.Select from
 * Languages.Change and gets the chosen delivery back as a string under
 * Deliveries.Select.RESULT_KEY_DELIVERY_ID.
 */
package ru.garrorel.cc3.navigation.screens

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import ru.garrorel.cc3.domain.base.entities.region.DeliveryId
import ru.garrorel.cc3.navigation.receiveResult
import ru.garrorel.cc3.navigation.restartApp
import ru.garrorel.cc3.navigation.sendResult
import ru.garrorel.cc3.presentation.delivery.deliveries.DeliveriesScreen
import ru.garrorel.cc3.presentation.delivery.languages.LanguagesScreen

fun NavGraphBuilder.region(navController: NavHostController) {
    // Setup entry: back does nothing, and picking a delivery pushes language setup, passing the
    // delivery as its name.
    composable<Deliveries.Setup> {
        DeliveriesScreen(
            onClickBack = {},
            onSelectCountry = { deliveryId ->
                navController.navigate(Languages.Setup(deliveryId = deliveryId.name))
            },
            restartApp = { navController.restartApp() },
        )
    }
    composable<Deliveries.Select> {
        // Picking a delivery here does not move forward: its name is sent as a result, then this
        // screen is popped.
        DeliveriesScreen(
            onClickBack = { navController.popBackStack() },
            onSelectCountry = { deliveryId ->
                navController.sendResult(Deliveries.Select.RESULT_KEY_DELIVERY_ID, deliveryId.name)
                navController.popBackStack()
            },
            restartApp = { navController.restartApp() },
        )
    }
    // No result is passed in setup, and asking for the country screen pops back rather than
    // pushing a new deliveries screen.
    composable<Languages.Setup> {
        LanguagesScreen(
            result = null,
            navigateBack = { navController.popBackStack() },
            navigateToCountry = { navController.popBackStack() },
            navigateToSplash = { deliveryId, language ->
                navController.restartApp(deliveryId, language)
            },
            restartApp = { navController.restartApp() },
        )
    }
    composable<Languages.Change> {
        // Delivery chosen on the Deliveries.Select screen, if one was returned
        val deliveryId = navController.receiveResult<String>(Deliveries.Select.RESULT_KEY_DELIVERY_ID)
            ?.let(DeliveryId::valueOf)
        // When Deliveries.Select has returned a name, it is passed in as result; navigateToCountry
        // opens Deliveries.Select with the given delivery's name.
        LanguagesScreen(
            result = deliveryId,
            navigateBack = { navController.popBackStack() },
            navigateToCountry = { navController.navigate(Deliveries.Select(it.name)) },
            navigateToSplash = { newDeliveryId, language ->
                navController.restartApp(newDeliveryId, language)
            },
            restartApp = { navController.restartApp() },
        )
    }
}
