/*
 * Draws a drawable resource as a tinted icon with theme padding and icon size. It adds a ripple
 * click handler only when a callback is supplied, so without one the icon is purely decorative.
 */
package ru.garrorel.cc3.presentation.base.composables.simple.buttons

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import ru.garrorel.cc3.presentation.base.extensions.rippleClickable
import ru.garrorel.cc3.presentation.base.extensions.thenIf
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * The caller's modifier comes first in the chain, ahead of the fixed padding and icon size added
 * below.
 */
@Composable
fun CoralIcon(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int,
    tint: Color,
    onClick: (() -> Unit)? = null
) {
    Icon(painter = painterResource(id = icon),
         contentDescription = null,
         modifier = modifier.then(
             Modifier
                 .padding(CoralTheme.dimens.s)
                 .size(CoralTheme.dimens.common.iconSize)
                 .thenIf(onClick != null) {
                     // thenIf has already checked onClick, so let wraps the modifier in
                     // rippleClickable, and the elvis fallback returns the chain unchanged.
                     onClick?.let { rippleClickable(it) } ?: this
                 }
         ),
         tint = tint)
}

@Composable
@Preview
private fun Preview() {
    // The preview shows only an empty themed column and renders no icon.
    CoralTheme {
        Column(modifier = Modifier.background(CoralTheme.colors.contentBackgroundColorDefaultSolidNormal)) {
        }
    }
}
