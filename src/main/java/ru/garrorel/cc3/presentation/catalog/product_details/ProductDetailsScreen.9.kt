package ru.garrorel.cc3.presentation.catalog.product_details

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import ru.garrorel.cc3.presentation.base.extensions.rippleClickable
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

// Price option used by the product details price block.
// It draws a bordered, clickable row with the price labels, the price and a radio icon.
@Composable
private fun PriceItem(
    price: UiText,
    isClub: Boolean,
    isChecked: Boolean,
    onClick: () -> Unit,
) {
    // Padding comes last, so the border, shadow, ripple and background all cover the padded area.
    // The ripple is clipped to the same rounded shape as the border.
    Row(
        modifier = Modifier
            .then(
                if (isChecked) {
                    // The checked state uses the xxs border in the positive color and adds a drop
                    // shadow shifted down by one line width.
                    Modifier
                        .border(
                            CoralTheme.dimens.xxs,
                            CoralTheme.colors.contentBorderColorPositiveExplicit,
                            CoralTheme.shapes.roundedMd,
                        )
                        .dropShadow(
                            CoralTheme.shapes.roundedMd,
                            Shadow(
                                radius = CoralTheme.dimens.line,
                                color = CoralTheme.colors.actionBorderColorNeutralSubtleHover,
                                offset = DpOffset(0.dp, CoralTheme.dimens.line),
                            ),
                        )
                } else {
                    // The unchecked state has a line-width neutral border and no shadow.
                    Modifier
                        .border(
                            CoralTheme.dimens.line,
                            CoralTheme.colors.contentBorderColorNeutralImplicit,
                            CoralTheme.shapes.roundedMd,
                        )
                },
            )
            .rippleClickable(
                shape = CoralTheme.shapes.roundedMd,
                onClick = onClick,
            )
            .background(
                CoralTheme.colors.contentBackgroundColorDefaultSolidNormal,
                CoralTheme.shapes.roundedMd,
            )
            .padding(horizontal = CoralTheme.dimens.l),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight takes up the remaining width, which keeps the price and the radio icon at the
        // end of the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(
                    if (isClub) R.string.product_details_club_price else R.string.product_details_regular_price
                ),
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                style = CoralTheme.typography.bodyMd,
            )
            // Only the club option gets the savings caption under its label.
            if (isClub) {
                Text(
                    text = stringResource(R.string.product_details_savings),
                    color = CoralTheme.colors.contentForegroundColorPositiveSecondary,
                    style = CoralTheme.typography.bodySm,
                )
            }
        }
        // The row itself has no vertical padding, so this xxl vertical padding sets the row
        // height.
        Text(
            text = price.asString(),
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            style = CoralTheme.typography.bodyMd,
            modifier = Modifier.padding(
                horizontal = 0.dp,
                vertical = CoralTheme.dimens.xxl
            )
        )
        Spacer(modifier = Modifier.size(CoralTheme.dimens.xxl))
        // The radio icon only mirrors isChecked; the click on the whole row is reported through
        // onClick.
        Image(
            painter = painterResource(
                id = if (isChecked) {
                    R.drawable.img_app_radio_checked_green
                } else {
                    R.drawable.img_app_radio_unchecked
                }
            ),
            contentDescription = null,
        )
    }
}
