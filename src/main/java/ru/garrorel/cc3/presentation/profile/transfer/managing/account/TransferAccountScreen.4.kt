/*
 * Renders one transfer recipient as a full-width row, with a formatted line showing the
 * recipient's id and points and a delete icon button that hands the tap back to the caller.
 */
package ru.garrorel.cc3.presentation.profile.transfer.managing.account

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import ru.garrorel.cc3.presentation.base.composables.simple.dividers.CoralHorizontalDivider
import ru.garrorel.cc3.presentation.base.extensions.rippleClickable
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * The row holds no state of its own, so it leaves the screen only when the caller removes the
 * recipient from the list it renders.
 */
@Composable
fun RecipientItem(
    recipient: State.TransferRecipientViewObject,
    onDelete: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = CoralTheme.dimens.l),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The format resource receives id first and points second, so its placeholders must follow
        // that order; weight(1f) gives the text all width left beside the button.
        Text(
            stringResource(
                ru.garrorel.cc3.presentation.resources.R.string.transfer_account_recipient_format,
                recipient.id,
                recipient.points,
            ),
            modifier = Modifier.weight(1f),
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            style = CoralTheme.typography.bodyMd,
        )

        // onDelete is passed straight through as the click handler, with no confirmation step
        // added here.
        IconButtonWithCoralRipple(
            onClick = onDelete,
            imageResId = ru.garrorel.cc3.presentation.resources.R.drawable.ic_app_delete,
            contentDescription = null,
        )
    }
}
