package ru.garrorel.cc3.presentation.profile.orders.details

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

// Selectable reason row: label on the left, radio icon on the right.
@Composable
fun ReasonRow(
    @StringRes text: Int,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    // The whole row is clickable, so a tap on the label or the icon selects it. onClick fires even
    // when the row is already selected.
    Row(
        modifier = Modifier
            .clickable { onClick() },
        verticalAlignment = Alignment.Top,
    ) {

        // weight(1f) gives the label all the width the icon doesn't use. Long labels wrap instead
        // of pushing the icon out of the row.
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(
                    horizontal = CoralTheme.dimens.l,
                    vertical = CoralTheme.dimens.m
                ),
            text = stringResource(text),
            style = CoralTheme.typography.bodyMd,
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary
        )

        // The row aligns children to the top, but the icon centres itself vertically, so it stays
        // level with the middle of a label that wraps.
        Image(
            modifier = Modifier
                .padding(end = CoralTheme.dimens.m)
                .size(CoralTheme.dimens.common.iconSize)
                .align(Alignment.CenterVertically),
            painter = painterResource(
                if (isSelected)
                    R.drawable.img_app_radio_checked_red
                else
                    R.drawable.img_app_radio_unchecked
            ),
            contentDescription = null,
        )
    }
}

/**
 * Three groups: delivery type and address, delivery service, then recipient name and phone. Each
 * later group opens with a resource title and an xxl top gap.
 */
@Composable
fun DeliveryBlock(modifier: Modifier = Modifier, order: State.OrderDetailsViewObject) {
    Column(modifier = modifier) {
        Text(
            text = order.deliveryType.asString(),
            style = CoralTheme.typography.bodyMd,
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary
        )
        Text(
            text = order.deliveryAddress.asString(),
            style = CoralTheme.typography.bodySm,
            color = CoralTheme.colors.contentForegroundColorNeutralSecondary
        )
        Text(
            modifier = Modifier.padding(top = CoralTheme.dimens.xxl),
            text = stringResource(R.string.orders_details_delivery_service_title),
            style = CoralTheme.typography.bodyMd,
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary
        )
        Text(
            text = order.deliveryService.asString(),
            style = CoralTheme.typography.bodySm,
            color = CoralTheme.colors.contentForegroundColorNeutralSecondary
        )
        Text(
            modifier = Modifier.padding(top = CoralTheme.dimens.xxl),
            text = stringResource(R.string.orders_details_recipient_title),
            style = CoralTheme.typography.bodyMd,
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary
        )
        Text(
            text = order.recipientName.asString(),
            style = CoralTheme.typography.bodySm,
            color = CoralTheme.colors.contentForegroundColorNeutralSecondary
        )
        Text(
            text = order.recipientPhone.asString(),
            style = CoralTheme.typography.bodySm,
            color = CoralTheme.colors.contentForegroundColorNeutralSecondary
        )
    }
}
