/*
 * Holds ready-made composable lambdas for the bonus transfer screen: a bonus icon, a success
 * screen and an error screen. Each is a single val on an object, so every use shares the same
 * lambda instance.
 */
package ru.garrorel.cc3.presentation.profile.bonus_transfer

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

object ComposableSingletonsBonusTransferScreenKt {
    /**
     * The icon passes a null content description, so accessibility services treat it as
     * decorative; its padding, size and tint all come from the theme.
     */
    internal val `lambda$34535025`: @Composable ColumnScope.() -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_app_bonus),
            contentDescription = null,
            modifier = Modifier
                .padding(horizontal = CoralTheme.dimens.s, vertical = CoralTheme.dimens.xxs)
                .size(CoralTheme.dimens.xl),
            tint = CoralTheme.colors.asemanticForegroundColorIndigoSecondary
        )
    }

    /**
     * Shows the success screen with fixed plural values and an empty callback, so its action does
     * nothing.
     */
    internal val `lambda$971207374`: @Composable () -> Unit = {
        SuccessScreen(
            UiText.Plurals(R.plurals.bonus_transfer_completed_body, 100, 100),
            { }
        )
    }

    /**
     * Shows the error screen with the error body text and an empty callback.
     */
    internal val `lambda$1723657299`: @Composable () -> Unit = {
        ErrorScreen(
            UiText(R.string.bonus_transfer_error_body),
            { }
        )
    }
}
