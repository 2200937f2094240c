package ru.garrorel.cc3.presentation.profile.transfer.managing.account

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import ru.garrorel.cc3.presentation.base.composables.compound.images.CoralAvatarImage
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralIcon
import ru.garrorel.cc3.presentation.base.composables.simple.dividers.CoralHorizontalDivider
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

// A single transfer recipient row: avatar, name and id, points and a delete icon,
// followed by a divider.
@Composable
fun RecipientItem(
    recipient: State.TransferRecipientViewObject,
    onDelete: () -> Unit
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        CoralAvatarImage(
            Modifier
                .padding(start = CoralTheme.dimens.l)
                .size(CoralTheme.dimens.common.avatarSize)
                .align(Alignment.CenterVertically),
            recipient.avatar
        )
        // This background covers only the name and id column, not the whole row.
        Column(
            Modifier
                .background(
                    CoralTheme.colors.actionBackgroundColorNeutralInvertActive,
                    CoralTheme.shapes.rectangle
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Only the top and bottom paddings of the two texts set the row's height.
            Text(
                modifier = Modifier
                    .padding(
                        start = CoralTheme.dimens.m,
                        top = CoralTheme.dimens.l
                    ),
                text = recipient.name,
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                style = CoralTheme.typography.bodyMd
            )
            Text(
                modifier = Modifier.padding(start = CoralTheme.dimens.m, bottom = CoralTheme.dimens.l),
                text = recipient.id,
                color = CoralTheme.colors.actionBorderColorNeutralSolidNormal,
                style = CoralTheme.typography.bodySm
            )
        }
        // The weighted spacer takes all leftover width, pushing the points and delete icon to the
        // end of the row instead of right after the name.
        Spacer(Modifier.weight(1f))
        // The count is passed twice: once to pick the plural form and once as the format argument,
        // so 1 and 5 points can use different wordings.
        Text(
            text = pluralStringResource(
                R.plurals.transfer_account_points, recipient.points, recipient.points
            ),
            color = CoralTheme.colors.actionBorderColorNeutralSolidNormal,
            style = CoralTheme.typography.bodySm
        )

        CoralIcon(
            Modifier.padding(end = CoralTheme.dimens.s),
            drawable = R.drawable.ic_app_delete,
            tint = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            onClick = { onDelete() }
        )
    }
    // The divider is a sibling of the Row, so where it lands depends on the caller's layout.
    CoralHorizontalDivider()
}
