/*
 * Draws a full-screen loading state: a solid themed background fills the available space, with a
 * circular spinner centred on it. The colours and the indicator size come from CoralTheme.
 */
package ru.garrorel.cc3.presentation.base.composables.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

@Composable
fun CoralProgress(
    modifier: Modifier = Modifier
) {
    // The caller's modifier applies only to this outer box. The inner box starts from a fresh
    // Modifier and fills whatever space the outer box leaves it.
    Box(
        modifier = modifier.fillMaxSize()
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = CoralTheme.colors.contentBackgroundColorDefaultSolidNormal
                )
        ) {
            // `align` is available here because it is scoped to the enclosing Box, which centres
            // the spinner inside the painted background.
            CircularProgressIndicator(
                color = CoralTheme.colors.contentForegroundColorPrimaryPrimary,
                modifier = Modifier
                    .size(
                        size = CoralTheme.dimens.common.loadingIndicatorSize
                    )
                    .align(alignment = Alignment.Center)
            )
        }
    }
}
