package ru.garrorel.cc3.presentation.profile.orders.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.garrorel.cc3.presentation.base.composables.compound.CoralStatus
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

@Composable
fun DeliveryType(modifier: Modifier = Modifier, orderType: UiText) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            modifier = Modifier,
            text = stringResource(R.string.orders_details_order_type_title),
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            style = CoralTheme.typography.bodyMd
        )
        Text(
            text = orderType.asString(),
            color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
            style = CoralTheme.typography.bodySm,
        )
    }
}

@Composable
private fun TitleBlock(order: State.OrderDetailsViewObject) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = CoralTheme.dimens.l,
                top = CoralTheme.dimens.xxl,
                end = CoralTheme.dimens.l,
                bottom = 0.dp
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) lets this column take only the width left after CoralStatus is measured, so a
        // long title or date wraps instead of pushing the status off the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.orders_details_title),
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                style = CoralTheme.typography.headingXxs,
            )
            // order.date fills a format argument, so the orders_details_date_creation string must
            // keep its placeholder.
            Text(
                text = stringResource(R.string.orders_details_date_creation, order.date),
                color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
                style = CoralTheme.typography.bodySm,
            )
        }
        // With no status nothing is drawn, and the weighted column then fills the whole row.
        order.status?.let { status ->
            CoralStatus(status)
        }
    }
}
