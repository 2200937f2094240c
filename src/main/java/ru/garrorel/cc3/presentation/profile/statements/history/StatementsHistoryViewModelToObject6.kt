/*
 * Returns the theme's secondary negative content foreground colour; it is composable, so it can be
 * called only from composition.
 */
package ru.garrorel.cc3.presentation.profile.statements.history

import androidx.compose.runtime.Composable

import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

internal object StatementsHistoryViewModelToObject6 {
    @Composable
    operator fun invoke() = CoralTheme.colors.contentForegroundColorNegativeSecondary
}
