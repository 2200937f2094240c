/*
 * Collects general dp dimensions in one data class, so equality is structural and copy() changes
 * single values.
 */
package ru.garrorel.cc3.presentation.uikit.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class Common(
    val appBarHeight: Dp = 44.dp,
    val iconSmallSize: Dp = 16.dp,
    val iconSize: Dp = 24.dp,
    val iconLargeSize: Dp = 32.dp,
    val iconButtonSize: Dp = 40.dp,
    val avatarSize: Dp = 40.dp,
    val textFieldSmallHeight: Dp = 36.dp,
    val textFieldRegularHeight: Dp = 44.dp,
    val itemHeight: Dp = 56.dp,
    val loadingIndicatorSize: Dp = 48.dp,
    val columnContentBottomPadding: Dp = 80.dp,
    val contentMaxWidth: Dp = 420.dp,
    val bottomSheetHandleWidth: Dp = 40.dp,
)
