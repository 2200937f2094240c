/*
 * Draws content and, while coverState is non-null, lays a cover built from that state over it.
 * Changes of coverState are animated by a short crossfade.
 */
package ru.garrorel.cc3.presentation.base.composables.screens

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * Duration of the crossfade in milliseconds.
 */
private const val FADE_DURATION = 50

@Composable
fun <T> CoralCoverCrossfade(
    modifier: Modifier = Modifier,
    coverState: T,
    content: @Composable () -> Unit,
    cover: @Composable (T & Any) -> Unit,
) {
    Box(modifier) {
        content()
        // Hides the content behind an opaque background while a cover is shown
        if (coverState != null) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        CoralTheme.colors.contentBackgroundColorDefaultSolidNormal,
                    ),
            )
        }
        // On each change of coverState, the previous cover fades out while the new one fades in.
        // When the state turns null, the opaque layer is removed at once while the old cover is
        // still fading.
        Crossfade(
            modifier = modifier,
            targetState = coverState,
            animationSpec = tween(FADE_DURATION),
            label = "",
        ) {
            // A null target draws nothing in its slot, so fading to null only shows the old cover
            // disappearing.
            if (it != null) {
                cover(it)
            }
        }
    }
}
