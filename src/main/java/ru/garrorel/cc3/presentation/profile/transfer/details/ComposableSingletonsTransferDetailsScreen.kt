/*
 * Keeps one shared lazy-list item content: a spacer whose height is the theme's xxl dimension.
 */
package ru.garrorel.cc3.presentation.profile.transfer.details

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

object ComposableSingletonsTransferDetailsScreenKt {
    internal val `lambda$356103535`: @Composable LazyItemScope.() -> Unit

    init {
        // Assigned once in init, so each use shares this single lambda instance.
        `lambda$356103535` = {
            Spacer(Modifier.height(CoralTheme.dimens.xxl))
        }
    }
}
