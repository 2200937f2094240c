package ru.garrorel.cc3.presentation.profile.orders.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.garrorel.cc3.presentation.base.composables.compound.CoralHorizontalProductList
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.ButtonAppearance
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralButton
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

// Scrollable column of the order details: title, delivery, receivers,
// products, payment summary and the action buttons.
@Composable
fun OrderColumn(order: State.OrderDetailsViewObject, emitter: (Intent) -> Unit) {
    // Inside verticalScroll the column gets unbounded height and wraps its content, so
    // SpaceBetween has no free space to spread and children simply stack.
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        TitleBlock(order)
        DeliveryType(
            modifier = Modifier.padding(
                start = CoralTheme.dimens.l,
                top = CoralTheme.dimens.xxl,
                end = CoralTheme.dimens.l
            ),
            orderType = order.orderType
        )
        DeliveryBlock(
            modifier = Modifier.padding(
                start = CoralTheme.dimens.l,
                top = CoralTheme.dimens.xxl,
                end = CoralTheme.dimens.l,
                bottom = CoralTheme.dimens.s
            ),
            order = order
        )

        // One card per receiver, in list order; an empty list renders nothing between delivery and
        // products.
        order.receivers.forEach { receiver ->
            ReceiverCard(receiver = receiver, emitter = emitter)
        }

        // remember(emitter) keeps one lambda instance while emitter is unchanged, so the list sees
        // a stable callback; a new emitter rebuilds it.
        CoralHorizontalProductList(
            title = UiText(R.string.orders_details_products_title),
            products = order.products,
            onClickListener = remember(emitter) {
                { productId: Long -> emitter.invoke(Intent.ClickItemProductIntent(productId)) }
            }
        )

        // The spacer sits inside the check so no extra gap is left when the payment summary is
        // hidden.
        if (order.isPaymentVisible) {
            Spacer(modifier = Modifier.height(CoralTheme.dimens.xxl))

            SummaryBlock(order = order)
        }

        if (order.isRepeatVisible) {
            CoralButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = CoralTheme.dimens.l,
                        top = CoralTheme.dimens.m,
                        end = CoralTheme.dimens.l
                    ),
                text = stringResource(R.string.orders_details_repeat_button),
                onClick = remember(emitter) { { emitter(Intent.ClickButtonRepeatIntent) } }
            )
        }

        // The price text is passed as the format argument of the button string, so the label shows
        // the amount to pay.
        if (order.isPayVisible) {
            CoralButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = CoralTheme.dimens.l,
                        top = CoralTheme.dimens.m,
                        end = CoralTheme.dimens.l
                    ),
                text = stringResource(
                    R.string.orders_details_pay_button,
                    order.payPrice.asString()
                ),
                onClick = remember(emitter) { { emitter(Intent.ClickButtonPayIntent) } }
            )
        }

        // Buttons render in the order repeat, pay, cancel; each flag is independent, so any
        // combination can appear.
        if (order.isCancelVisible) {
            CoralButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = CoralTheme.dimens.l,
                        top = CoralTheme.dimens.m,
                        end = CoralTheme.dimens.l
                    ),
                text = stringResource(R.string.orders_details_cancel_button),
                appearance = ButtonAppearance.SecondaryDefault,
                onClick = remember(emitter) { { emitter(Intent.ClickButtonCancelIntent) } }
            )
        }

        // Shown regardless of the order flags.
        CoralButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = CoralTheme.dimens.l,
                    top = CoralTheme.dimens.m,
                    end = CoralTheme.dimens.l
                ),
            text = stringResource(R.string.orders_details_feedback_button),
            appearance = ButtonAppearance.GhostNeutral,
            onClick = remember {
                {

                }
            }
        )

        // Keeps the last button off the bottom edge when scrolled to the end.
        Spacer(modifier = Modifier.height(CoralTheme.dimens.l))
    }
}
