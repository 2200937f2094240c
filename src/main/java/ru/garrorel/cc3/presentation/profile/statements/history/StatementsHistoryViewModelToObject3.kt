/*
 * Returns the theme's negative on-subtle content background colour, the same one
 * StatementsHistoryViewModelToObject5 returns, and can be called only from composition.
 */
package ru.garrorel.cc3.presentation.profile.statements.history

import androidx.compose.runtime.Composable

import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

internal object StatementsHistoryViewModelToObject3 {
    @Composable
    operator fun invoke() = CoralTheme.colors.contentBackgroundColorNegativeOnsubtle
}
