/*
 * Holds a single shared composable lambda for lazy list items that draws an empty spacer as tall
 * as the theme's xxl dimension, adding vertical space inside a list.
 */
package ru.garrorel.cc3.presentation.profile.file_storage.catalog

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

internal object ComposableSingletonsFileStorageCatalogScreenKt {
    internal val `lambda$1571725739`: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            Modifier.height(CoralTheme.dimens.xxl)
        )
    }
}
