/*
 * Returns the theme's secondary negative content foreground colour, the same one
 * StatementsHistoryViewModelToObject6 returns, and can be called only from composition.
 */
package ru.garrorel.cc3.presentation.profile.statements.history

import androidx.compose.runtime.Composable

import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

internal object StatementsHistoryViewModelToObject4 {
    @Composable
    operator fun invoke() = CoralTheme.colors.contentForegroundColorNegativeSecondary
}
