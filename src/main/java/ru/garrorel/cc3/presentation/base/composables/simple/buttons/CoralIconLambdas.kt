/*
 * Supplies a shared composable lambda that draws the ic_nav_main drawable through CoralIcon,
 * tinted light gray, whose click handler does nothing.
 */
package ru.garrorel.cc3.presentation.base.composables.simple.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import ru.garrorel.cc3.presentation.resources.R

object CoralIconLambdas {
    val mainNavIcon: @Composable () -> Unit = {
        CoralIcon(
            icon = R.drawable.ic_nav_main,
            tint = Color.LightGray,
            onClick = {}
        )
    }
}
