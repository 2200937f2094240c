package ru.garrorel.cc3.presentation.cart.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import coil3.compose.AsyncImage
import ru.garrorel.cc3.presentation.base.composables.compound.CoralProductBadge
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * Shows one cart item: the image on the left, then price, old price, bonus, name and badges
 * stacked on the right.
 */
@Composable
fun ProductInfo(product: State.ItemViewObject) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = CoralTheme.dimens.l),
        verticalAlignment = Alignment.Top
    ) {
        Column {
            Row {
                // Size is applied before clip, so the rounded corners cut the final box. Crop
                // fills that box and trims whatever overflows.
                AsyncImage(
                    model = product.image,
                    contentDescription = null,
                    modifier = Modifier
                        .size(CoralTheme.dimens.cart.productImageSize)
                        .clip(CoralTheme.shapes.roundedMd),
                    contentScale = ContentScale.Crop,
                )

                Column(
                    modifier = Modifier
                        .padding(start = CoralTheme.dimens.m)
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        val price = product.price.asString()
                        Text(
                            text = price,
                            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                            style = CoralTheme.typography.bodyLg,
                        )

                        Text(
                            text = product.oldPrice.asString(),
                            modifier = Modifier.padding(start = CoralTheme.dimens.xs),
                            color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
                            style = CoralTheme.typography.strikethroughXs,
                        )

                        // Takes the leftover width of this row, so the bonus amount and its icon
                        // sit at the trailing edge while the prices stay on the left.
                        Spacer(Modifier.weight(1f))

                        Text(
                            text = product.bonus,
                            color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
                            style = CoralTheme.typography.labelXxs,
                        )

                        // The icon is decorative, so it has no content description for
                        // accessibility.
                        Icon(
                            painter = painterResource(R.drawable.ic_app_transfer_bonus),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(start = CoralTheme.dimens.xs)
                                .size(CoralTheme.dimens.l),
                            tint = CoralTheme.colors.actionBackgroundColorNeutralSolidNormal,
                        )
                    }

                    Spacer(Modifier.height(CoralTheme.dimens.s))

                    Text(
                        text = product.name,
                        color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                        style = CoralTheme.typography.bodySm
                    )

                    Spacer(Modifier.height(CoralTheme.dimens.m))

                    FlowRow(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(CoralTheme.dimens.s)
                    ) {
                        // Badges wrap onto new lines when they overflow the width; spacedBy sets
                        // only the horizontal gap. With no badges the row is empty, but the spacer
                        // above still adds its height.
                        product.badges.forEach { badge ->
                            CoralProductBadge(badge = badge)
                        }
                    }
                }
            }
        }
    }
}
