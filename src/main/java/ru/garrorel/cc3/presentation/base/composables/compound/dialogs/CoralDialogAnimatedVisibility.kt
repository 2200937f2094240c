/*
 * Fades content in and out as visible changes, via AnimatedVisibility.
 */
package ru.garrorel.cc3.presentation.base.composables.compound.dialogs

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable

/**
 * Shows a dialog-like content with a fade, so it stays composed while it fades out.
 */
@Composable
fun CoralDialogAnimatedVisibility(
    visible: Boolean,
    content: @Composable () -> Unit,
) {
    // When visible turns false, content stays composed until fade-out ends, then leaves
    // composition.
    AnimatedVisibility(visible = visible, enter = fadeIn(), exit = fadeOut()) {
        content()
    }
}
