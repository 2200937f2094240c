package ru.garrorel.cc3.presentation.profile.orders.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import kotlinx.collections.immutable.persistentListOf
import ru.garrorel.cc3.presentation.base.composables.simple.dividers.CoralHorizontalDivider
import ru.garrorel.cc3.presentation.base.utils.CoralLongPreview
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * Блок с итогами оплаты заказа.
 */
@Composable
fun SummaryBlock(
    order: State.OrderDetailsViewObject
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.orders_details_payment_title),
            modifier = Modifier.padding(CoralTheme.dimens.l),
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            style = CoralTheme.typography.labelLg
        )

        // Extra gap between the title, already padded on all sides, and the first row.
        Spacer(Modifier.height(CoralTheme.dimens.xxl))
        // The count is a format argument, so this string resource must accept one argument.
        val paidProductsCountTitle = stringResource(
            R.string.orders_details_paid_products_count,
            order.paidProductsCount
        )
        DetailItem(
            label = paidProductsCountTitle,
            value = order.paidProductsPrice.asString()
        )
        DetailItem(
            label = stringResource(R.string.orders_details_order_weight),
            value = order.totalWeight
        )
        // Значение задано константой
        DetailItem(
            label = stringResource(R.string.orders_details_points_title),
            value = "10/12"
        )
        DetailItem(
            label = stringResource(R.string.orders_details_delivery_price_title),
            value = order.deliveryPrice.asString()
        )
        DetailItem(
            label = stringResource(R.string.orders_details_promo_title),
            value = order.promoCode
        )
        // Only the discount row overrides the default color, setting it apart from the other
        // amounts.
        DetailItem(
            label = stringResource(R.string.orders_details_promo_discount_title),
            value = order.discountPrice.asString(),
            color = CoralTheme.colors.asemanticForegroundColorPistachioSecondary
        )
        DetailItem(
            label = stringResource(R.string.orders_details_promo_amount),
            value = order.paidSum.asString()
        )
    }
}

/**
 * One label/value row plus divider. The single color applies to both texts, so a highlighted row
 * is tinted as a whole.
 */
@Composable
internal fun DetailItem(
    label: String,
    value: String,
    color: Color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = CoralTheme.dimens.l),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The label takes all width the value leaves, so the value stays at the right edge and a
        // long label wraps rather than squeezing the value.
        Text(
            modifier = Modifier.weight(1f),
            text = label,
            color = color,
            style = CoralTheme.typography.bodyMd
        )

        // With no weight this text keeps its natural width; Alignment.Top keeps it on the label's
        // first line when the label wraps.
        Text(
            text = value,
            color = color,
            style = CoralTheme.typography.bodyMd
        )
    }

    // Every row, including the last, is followed by a divider; its vertical padding supplies the
    // gap between rows.
    CoralHorizontalDivider(Modifier.padding(vertical = CoralTheme.dimens.m))
}

@CoralLongPreview
@Composable
private fun Preview() = CoralTheme {
    TransactionalScaffold(
        topBar = {
            TransactionalTopBar(
                navigationButtonsConfig = TopBarNavigationButtonsConfig(
                    leftButtonVariant = TopBarNavigationButttonVariant.BACK_BUTTON
                ),
                title = "Январь 2025",
                titleTextType = TopBarTextType.TOP_LEVEL,
                actionButtons = persistentListOf()
            )
        }
    ) {
        Column {
            // Only id, orderDate and shops are passed, so the other fields SummaryBlock reads must
            // have default values for this call to compile.
            SummaryBlock(
                order = State.OrderDetailsViewObject(
                    id = "1209381-00".toOrderId(),
                    orderDate = "10 января 2025",
                    shops = listOf(
                        OrderShopItemViewObject(
                            shopAvatar = R.drawable.stub_shop_alkotraktor,
                            shopName = "Магазин у дома",
                            weight = Weight(value = 560, unit = WeightUnit.GRAM),
                            price = Money.Rubles(1_629_381),
                            products = persistentListOf(
                                OrderProductItemViewObject(
                                    productImageUrl = null,
                                    productName = "WARSTEINER PREMIUM PILSENER немецкое светлое фильтрованное пиво 4,8%",
                                    quantity = 1,
                                    price = Money.Rubles(1_629_381)
                                ),
                                OrderProductItemViewObject(
                                    productImageUrl = null,
                                    productName = "АЛЕКСАНДРОВ Остро-копченая колбаса Сливочно-чесночная в/у",
                                    quantity = 1,
                                    price = Money.Rubles(1_629_381)
                                )
                            )
                        )
                    )
                )
            )
        }
    }
}
