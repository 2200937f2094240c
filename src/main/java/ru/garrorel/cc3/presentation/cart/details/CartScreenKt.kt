/*
 * Builds the cart tab's list rows and the recommendation tab from order view objects, turning
 * every tap or toggle into an Intent passed to the caller's emitter instead of handling it here.
 * cartTabContent only appends rows to a LazyListScope the caller already owns, so it must run
 * inside a LazyColumn builder. RecommendationTab creates its own LazyColumn inside a full-size Box
 * and places an add-all button at the bottom. Both key product rows by sale-point id plus product
 * id, and both flag first and last rows of each order for Product.
 */
package ru.garrorel.cc3.presentation.cart.details

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralButton
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/*
 * Content of the cart tab's list: per order a header, an optional transfer
 * switch and its items, followed by the summary block.
 */
internal fun LazyListScope.cartTabContent(
    needTopPadding: Boolean,
    orders: List<State.OrderViewObject>,
    summary: State.SummaryViewObject?,
    emitter: (Intent) -> Unit
) {
    // The spacer is its own list item, so it scrolls away with the content.
    if (needTopPadding) {
        item {
            Spacer(modifier = Modifier.height(CoralTheme.dimens.m))
        }
    }
    orders.forEach { order ->
        item {
            Header(
                header = order.header,
                quantity = order.quantity,
                onClickDelete = {
                    emitter(Intent.ClickButtonDeleteCartProductByMemberIntent(order.header.id))
                }
            )
        }
        // Copying to a local val lets the item lambda smart-cast it to non-null; a null value
        // means the order gets no switch row at all.
        val isTransfer = order.isTransfer
        if (isTransfer != null) {
            item {
                OrderTransferSwitch(
                    isTransfer = isTransfer,
                    onCheckedChange = {
                        emitter(Intent.ChangeCheckedOrderTransferIntent(order.header.id, it))
                    }
                )
            }
        }

        val items = order.items
        // Combining header id with product id keeps keys distinct when one product appears in
        // several orders, since LazyColumn rejects duplicate keys.
        items(items,
            key = { "${order.header.id}_${it.id}" }) { item ->
            Product(
                product = item,
                isFirst = item == items.first(),
                isLast = item == items.last(),
                onClickCard = {
                    emitter(
                        Intent.ProductClickedIntent(
                            salePointId = order.header.id,
                            productId = item.id
                        )
                    )
                }
            )
        }
    }
    // The spacer and summary share a single item so they always appear together; a null summary
    // omits both.
    if (summary != null) {
        item {
            Spacer(modifier = Modifier.height(CoralTheme.dimens.m))
            SummaryBlock(summary = summary)
        }
    }
}

@Composable
fun RecommendationTab(
    orders: List<State.OrderViewObject>,
    emitter: (Intent) -> Unit
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        LazyColumn {
            // Each order adds a small spacer item before its header, so groups stay separated.
            orders.forEach { order ->
                item {
                    Spacer(modifier = Modifier.height(CoralTheme.dimens.xs))
                }
                item {
                    // The header gets an empty quantity and a delete callback that does nothing.
                    Header(
                        header = order.header,
                        quantity = UiText.EMPTY,
                        onClickDelete = {}
                    )
                }

                val items = order.items
                // First and last are decided by position: with three items, index 0 is first and
                // index 2 is last.
                itemsIndexed(items,
                    key = { _, item -> "${order.header.id}_${item.id}" }) { index, item ->
                    Product(
                        product = item,
                        isFirst = index == 0,
                        isLast = index == items.size - 1,
                        onClickCard = {
                            emitter(
                                Intent.ProductClickedIntent(
                                    salePointId = order.header.id,
                                    productId = item.id
                                )
                            )
                        }
                    )
                }
            }
        }

        // Declared after the list in the Box, so it is drawn over the list's bottom edge.
        CoralButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(CoralTheme.dimens.l)
                .align(Alignment.BottomCenter),
            text = stringResource(R.string.cart_recommended_button_add_all),
            onClick = {
                emitter(Intent.ClickButtonAddAllRecommendedProductsIntent)
            }
        )
    }
}
