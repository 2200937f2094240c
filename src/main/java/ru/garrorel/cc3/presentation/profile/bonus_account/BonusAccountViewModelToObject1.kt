package ru.garrorel.cc3.presentation.profile.bonus_account

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ru.garrorel.cc3.domain.base.entities.profile.BonusAccount
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

// Operations with a non-zero income are tinted positive, the rest neutral.
internal fun BonusAccount.Operation.toObjectAmountColor(): @Composable () -> Color = {
    if (income != 0.0) {
        // The comparison is exact, so a tiny rounding remainder or a negative income still picks
        // this colour.
        CoralTheme.colors.contentForegroundColorPositiveSecondary
    } else {
        CoralTheme.colors.contentForegroundColorNeutralPrimary
    }
}
