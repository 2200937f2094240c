package ru.garrorel.cc3.presentation.cart.details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.garrorel.cc3.presentation.base.composables.compound.images.CoralAvatarImage
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralIcon
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * Cart section header: the user's own order label or a member's avatar, title and id, plus
 * optional quantity and delete.
 */
@Composable
fun Header(
    header: State.HeaderViewObject,
    quantity: UiText,
    onClickDelete: () -> Unit,
) {
    // Only the start side is padded here. The end inset comes from the trailing content: the
    // icon's own padding, or the spacer below.
    Row(
        modifier = Modifier
            .background(CoralTheme.colors.actionBackgroundColorNeutralSubtleNormal)
            .fillMaxWidth()
            .padding(vertical = CoralTheme.dimens.l)
            .padding(start = CoralTheme.dimens.l),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        when (header) {
            is State.HeaderViewObject.UserHeaderViewObject -> {
                Text(
                    text = stringResource(R.string.cart_user_owned_order),
                    color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                    style = CoralTheme.typography.headingXxs
                )
            }

            is State.HeaderViewObject.MemberHeaderViewObject -> {
                CoralAvatarImage(
                    modifier = Modifier.size(CoralTheme.dimens.common.avatarSize),
                    image = header.image
                )
                Column(
                    modifier = Modifier.padding(start =CoralTheme.dimens.m),
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = header.title.asString(),
                        style = CoralTheme.typography.bodyMd,
                        color = CoralTheme.colors.contentForegroundColorNeutralPrimary
                    )
                    Text(
                        text = header.id.toString(),
                        style = CoralTheme.typography.bodySm,
                        color = CoralTheme.colors.contentForegroundColorNeutralSecondary
                    )
                }
            }
        }

        // The weighted spacer takes all free width, pushing quantity and delete to the end
        // whatever the header variant.
        Spacer(modifier = Modifier.weight(1f))

        // With an empty quantity the delete action is hidden too, so nothing can be deleted from
        // this header.
        if (quantity.isNotEmpty()) {
            Text(
                text = quantity.asString(),
                style = CoralTheme.typography.bodyMd,
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            )
            CoralIcon(
                modifier = Modifier.padding(horizontal = CoralTheme.dimens.s),
                drawable = ru.garrorel.cc3.presentation.resources.R.drawable.ic_app_delete,
                color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
                onClickListener = onClickDelete,
            )
        } else {
            // Stands in for the end inset when the delete icon is absent, matching the start
            // padding so the content never touches the right edge.
            Spacer(modifier = Modifier.width(CoralTheme.dimens.l))
        }
    }
}

@Composable
fun OrderTransferSwitch(
    isTransfer: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    // The switch does not flip itself: it shows isTransfer and hands the requested value to
    // onCheckedChange for the caller to store.
    TextSwitch(
        text = stringResource(R.string.cart_transfer_title),
        isActive = isTransfer,
        onCheckedChange = onCheckedChange,
    )
}
