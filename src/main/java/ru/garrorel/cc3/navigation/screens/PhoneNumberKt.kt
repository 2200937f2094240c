/*
 * Registers a nested phone-number graph whose start is the edit screen. The masks screen returns a
 * chosen country id through sendResult under RESULT_KEY_PHONE_MASK_COUNTRY_ID. The edit screen
 * reads that key with receiveResult and uses an empty string when it gets null.
 */
package ru.garrorel.cc3.navigation.screens

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import ru.garrorel.cc3.navigation.receiveResult
import ru.garrorel.cc3.navigation.sendResult
import ru.garrorel.cc3.presentation.phone_number.edit.PhoneEditScreen
import ru.garrorel.cc3.presentation.phone_number.masks.MasksScreen

fun NavGraphBuilder.phoneNumber(navController: NavHostController) {
    navigation<PhoneNumber>(startDestination = PhoneNumber.Edit::class) {

        composable<PhoneNumber.Edit> {
            // The edit screen publishes its own value under RESULT_KEY_PHONE_NUMBER, a different
            // key from the mask id it reads.
            PhoneEditScreen(
                result = navController.receiveResult(PhoneNumber.Masks.RESULT_KEY_PHONE_MASK_COUNTRY_ID)
                    ?: "",
                navigateBack = { navController.popBackStack() },
                navigateToMasks = { navController.navigate(PhoneNumber.Masks) },
                sendResult = { navController.sendResult(PhoneNumber.Edit.RESULT_KEY_PHONE_NUMBER, it) }
            )
        }

        composable<PhoneNumber.Masks>() {
            MasksScreen(
                navigateBack = { navController.popBackStack() },
                sendResult = { navController.sendResult(PhoneNumber.Masks.RESULT_KEY_PHONE_MASK_COUNTRY_ID, it) }
            )
        }
    }
}
