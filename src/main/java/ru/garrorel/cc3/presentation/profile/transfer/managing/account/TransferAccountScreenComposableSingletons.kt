/*
 * Keeps fixed composable lambdas as fields of one object; each is built once, on first access, and
 * the same instance is returned on every read. Three show screens with placeholder inputs and
 * no-op handlers, one shows a remove-or-cancel dialog, and the rest draw icons and spacing for
 * column and lazy-list contents.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.account

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import ru.garrorel.cc3.presentation.base.composables.compound.dialogs.CoralMessageDialog
import ru.garrorel.cc3.presentation.base.composables.compound.dialogs.DialogButton
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

internal object ComposableSingletonsTransferAccountScreenKt {

    internal val `lambda$1872862881`: @Composable () -> Unit = {
        HelpScreen(
            onClickClose = {},
        )
    }

    /**
     * totalPoints is hard-coded to 10, and the empty emitter drops every event the screen raises.
     */
    internal val `lambda$-1284938577`: @Composable () -> Unit = {
        SuccessScreen(
            totalPoints = 10,
            emitter = {},
        )
    }

    internal val `lambda$464931658`: @Composable () -> Unit = {
        ErrorScreen(
            emitter = {},
            errorText = UiText(R.string.transfer_account_error_body),
        )
    }

    /**
     * Both buttons have empty onClick handlers, so neither confirm nor cancel changes any state
     * here.
     */
    internal val `lambda$1374546786`: @Composable () -> Unit = {
        CoralMessageDialog(
            title = UiText(R.string.transfer_account_alert_dialog_title),
            message = UiText(R.string.transfer_account_alert_dialog_body),
            confirmButton = DialogButton(
                text = UiText(R.string.transfer_account_alert_dialog_remove_button),
                onClick = {},
            ),
            dismissButton = DialogButton(
                text = UiText(R.string.app_cancel),
                onClick = {},
            ),
        )
    }

    /**
     * The ColumnScope receiver means this can only run inside a Column. Padding comes before size,
     * so the icon is xl square and its footprint grows by s on each side horizontally and by xxs
     * on each side vertically. A null contentDescription marks the icon as decorative for
     * accessibility services.
     */
    internal val `lambda$-1908183903`: @Composable ColumnScope.() -> Unit = {
        Icon(
            modifier = Modifier
                .padding(
                    horizontal = CoralTheme.dimens.s,
                    vertical = CoralTheme.dimens.xxs,
                )
                .size(CoralTheme.dimens.xl),
            painter = painterResource(R.drawable.ic_app_transfer_bonus),
            contentDescription = null,
            tint = CoralTheme.colors.asemanticForegroundColorPistachioSecondary,
        )
    }

    /**
     * The LazyItemScope receiver lets this serve as a lazy-list item that adds an xxl vertical
     * gap.
     */
    internal val `lambda$1976123119`: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(CoralTheme.dimens.xxl))
    }

    /**
     * fillMaxSize stretches the plus icon to whatever bounds the caller's container gives it.
     */
    internal val `lambda$-1623780713`: @Composable () -> Unit = {
        Icon(
            modifier = Modifier.fillMaxSize(),
            painter = painterResource(R.drawable.ic_app_plus),
            contentDescription = null,
        )
    }
}
