/*
 * Draws a square favorite toggle that shows a spinner while a request is in flight and a checked
 * or unchecked favorite icon otherwise. The button keeps no state of its own: the caller passes a
 * FavoriteState and replaces it from onClick, and the button redraws from its isLoading and
 * isChecked flags. A Crossfade swaps between the spinner and the icon whenever isLoading changes,
 * and taps are dropped while it is true. The preview shows the expected cycle: set loading, wait,
 * then clear loading and flip the checked flag.
 */
package ru.garrorel.cc3.presentation.base.composables.simple.buttons

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.garrorel.cc3.presentation.base.extensions.rippleClickable
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * Length of the crossfade in milliseconds, since tween takes its duration in milliseconds.
 */
const val FADE_DURATION = 100

@Composable
fun CoralFavoriteButton(
    modifier: Modifier = Modifier,
    state: FavoriteState,
    uncheckedColor: Color = CoralTheme.colors.contentBackgroundColorNeutralExplicit,
    onClick: () -> Unit,
) {
    Box(
        modifier = modifier
            .size(CoralTheme.dimens.common.iconButtonSize)
            .rippleClickable {
                // Taps during loading are ignored, so onClick cannot start a second request before
                // the first one settles.
                if (!(state.isLoading)) {
                    onClick()
                }
            },
        contentAlignment = Alignment.TopStart,
    ) {
        // Only isLoading is the crossfade key, so a change to isChecked alone swaps the icon and
        // tint at once without fading.
        Crossfade(
            targetState = state.isLoading,
            animationSpec = tween(
                FADE_DURATION
            ),
            label = ""
        ) { isLoading ->
            if (isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(CoralTheme.dimens.xs),
                    color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                    strokeWidth = CoralTheme.dimens.xxs,
                    strokeCap = StrokeCap.Butt
                )
            } else {
    
                // Checked uses the theme's primary action color, and unchecked uses the
                // caller-supplied uncheckedColor.
                val color = if (state.isChecked) {
                    CoralTheme.colors.actionBackgroundColorPrimarySolidNormal
                } else uncheckedColor
    
                val icon = if (state.isChecked) {
                    R.drawable.ic_app_favorite_checked
                } else R.drawable.ic_app_favorite_unchecked
                Icon(
                    painter = painterResource(id = icon),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize(),
                    tint = color
                )
            }
        }
    }
}

@Preview
@Composable
private fun Preview() {
    var state by remember {
        mutableStateOf(FavoriteState(isLoading = false, isChecked = true))
    }
    val scope = rememberCoroutineScope()

    CoralTheme {

        CoralFavoriteButton(
            modifier = Modifier.size(28.dp),
            state = state,
            onClick = {
                scope.launch {
                    // The checked value is kept while loading, and after 1500 ms the flag flips,
                    // so a button starting at checked = true shows the spinner and then turns
                    // unchecked.
                    state = FavoriteState(isLoading = true, isChecked = state.isChecked)
                    delay(1500)
                    state = FavoriteState(isLoading = false, isChecked = !state.isChecked)
                }

            }
        )
    }
}
