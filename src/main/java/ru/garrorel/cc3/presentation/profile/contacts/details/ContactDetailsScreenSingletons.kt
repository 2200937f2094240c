/*
 * Holds one shared composable lambda that draws the plus icon from the app resources.
 */
package ru.garrorel.cc3.presentation.profile.contacts.details

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import ru.garrorel.cc3.presentation.resources.R

object ContactDetailsScreenSingletons {

    /**
     * With a null contentDescription, accessibility services do not announce the icon.
     */
    val lambda : @Composable (() -> Unit) = {
        Icon(painter = painterResource(R.drawable.ic_app_plus), contentDescription =  null)
    }
}
