/*
 * Draws the app icon as a square of the given size by stacking the launcher background drawable
 * under the launcher foreground drawable, with both fitted to fill the box. The box is clipped to
 * the theme's extra-large rounded shape and shows a ripple on presses. Only a long press does
 * anything: it calls the given callback, while a plain tap does nothing.
 */
package ru.garrorel.cc3.presentation.base.composables.compound

import androidx.compose.foundation.Image
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

@Composable
fun CoralAppLogo(
    size: Dp,
    onLongClick: () -> Unit = {},
) {
    // Remembered so the same interaction source survives recomposition and the ripple keeps
    // tracking press state.
    val interactionSource = remember { MutableInteractionSource() }
    val indication = ripple(color = CoralTheme.colors.actionBackgroundColorNeutralSubtleHover)

    // The clip comes before combinedClickable in the chain, so the ripple is drawn inside the
    // rounded shape.
    Box(
        modifier =
            Modifier
                .size(size = size)
                .clip(CoralTheme.shapes.roundedXl)
                .combinedClickable(
                    interactionSource = interactionSource,
                    indication = indication,
                    onClick = {},
                    onLongClick = onLongClick,
                ),
        contentAlignment = Alignment.TopStart,
    ) {
        // Both layers are decorative, so neither has a content description.
        Image(
            painter = painterResource(id = R.drawable.ic_launcher_background),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Fit,
        )

        // The foreground is scaled by 1.5 after fitting, so a 44.dp logo draws it at 66.dp, and
        // the box's clip trims the overflow.
        Image(
            painter = painterResource(id = R.drawable.ic_launcher_foreground),
            contentDescription = null,
            modifier =
                Modifier
                    .fillMaxSize()
                    .scale(scale = FOREGROUND_SCALE),
            contentScale = ContentScale.Fit,
        )
    }
}

@Preview
@Composable
fun CoralAppLogoLargePreview() {
    CoralTheme {
        CoralAppLogo(size = 44.dp)
    }
}

private const val FOREGROUND_SCALE = 1.5f
