/*
 * Builds a centered Material 3 top app bar that sits below the status bar, is capped at the
 * theme's app-bar height and has a transparent background. The title is themed text. The
 * navigation slot takes a composable from the caller or, if there is none, a back arrow wired to
 * onBackClick. Actions pass straight through.
 */
package ru.garrorel.cc3.presentation.base.composables.compound.appbars

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralIcon
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * The opt-in is needed because CenterAlignedTopAppBar and TopAppBarDefaults are experimental
 * Material 3 API. The suppression silences the lint rule about a missing modifier parameter, since
 * this modifier is built inside the function.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("ModifierMissing")
@Composable
fun CoralRegularAppBar(
    title: String = "",
    onBackClick: (() -> Unit)? = null,
    navigationIcon: (@Composable () -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit = {},
) {
    // Status-bar padding comes first, so the height cap limits only the part below the inset and
    // not the inset itself.
    val modifier = Modifier
        .statusBarsPadding()
        .heightIn(max = CoralTheme.dimens.common.appBarHeight)
    // The title and back icon set their own colours, so these content slots get Color.Unspecified.
    val colors = TopAppBarDefaults.topAppBarColors(
        containerColor = Color.Transparent,
        navigationIconContentColor = Color.Unspecified,
        titleContentColor = Color.Unspecified,
        actionIconContentColor = Color.Unspecified,
        scrolledContainerColor = Color.Unspecified,
    )
    CenterAlignedTopAppBar(
        title = {
            Text(
                text = title,
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                style = CoralTheme.typography.labelMd,
            )
        },
        modifier = modifier,
        navigationIcon = navigationIcon ?: {
            // A navigationIcon from the caller takes priority over onBackClick. When both are
            // null, the slot stays empty.
            if (onBackClick != null) {
                CoralIcon(
                    modifier = Modifier.padding(horizontal = CoralTheme.dimens.xs, vertical = 0.dp),
                    icon = R.drawable.ic_app_arrow_back,
                    tint = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                    onClick = onBackClick,
                )
            }
        },
        actions = actions,
        colors = colors,
    )
}

@Preview
@Composable
private fun Preview() {
    // The preview sets onBackClick, so the default back arrow appears beside the title.
    CoralTheme {
        CoralRegularAppBar(
            title = "title",
            onBackClick = {},
        )
    }
}
