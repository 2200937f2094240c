/*
 * Shows products as a scrolling grid, two cards per row, with an optional header item above them.
 * The product list is split into pairs, and each pair becomes one lazy list item keyed by both
 * product ids. Every card passes its click, favorite, decrease and increase events to the caller's
 * callbacks, along with the product id.
 */
package ru.garrorel.cc3.presentation.base.composables.compound

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.garrorel.cc3.presentation.base.composables.compound.items.product.CoralProductItem
import ru.garrorel.cc3.presentation.base.composables.compound.items.product.ProductViewObject
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * Rows only have first and second slots, so each chunk shows at most two products.
 */
const val PRODUCT_IN_ROW_COUNT = 2

@Composable
fun CoralProductList(
    products: List<ProductViewObject>,
    onClickItem: (id: Long) -> Unit,
    onClickFavorite: (id: Long) -> Unit,
    onClickDecrease: (id: Long) -> Unit,
    onClickIncrease: (id: Long) -> Unit,
    additionalBottomPadding: Dp = 0.dp,
    header: (@Composable () -> Unit)? = null,
) {
    // Reused below as the vertical gap between rows, so horizontal and vertical spacing match.
    val horizontalArrangement = Arrangement.spacedBy(CoralTheme.dimens.l)
    val contentPadding = PaddingValues(
        start = CoralTheme.dimens.l,
        top = CoralTheme.dimens.m,
        end = CoralTheme.dimens.l,
        bottom = CoralTheme.dimens.xxl + additionalBottomPadding,
    )
    // Any change to the header, the products or a callback builds a new content lambda.
    val content: LazyListScope.() -> Unit = remember(
        header, products, onClickItem, onClickFavorite, onClickDecrease, onClickIncrease
    ) {
        {
            if (header != null) {
                item {
                    header()
                }
            }
            // Products are shown PRODUCT_IN_ROW_COUNT per row; the last row may hold a single product
            val rows = products.chunked(PRODUCT_IN_ROW_COUNT).map {
                ProductRowViewObject(it[0], it.getOrNull(1))
            }
            items(
                items = rows,
                key = { rowVO -> "${rowVO.first.id}_${rowVO.second?.id}" },
            ) { rowVO ->
                Row(horizontalArrangement = Arrangement.spacedBy(CoralTheme.dimens.l)) {
                    @Composable
                    fun ProductItem(product: ProductViewObject) {
                        // A weight of 1f gives each card an equal share of the row width.
                        CoralProductItem(
                            modifier = Modifier.weight(1f),
                            product = product,
                            onClickItem = onClickItem,
                            onClickFavorite = onClickFavorite,
                            onClickDecrease = onClickDecrease,
                            onClickIncrease = onClickIncrease,
                        )
                    }

                    ProductItem(rowVO.first)
                    val second = rowVO.second
                    if (second != null) {
                        ProductItem(second)
                    } else {
                        // This empty slot with the same weight keeps a lone card at half width
                        // instead of stretching it.
                        Spacer(Modifier.weight(1f))
                    }
                }
            }
        }
    }

    LazyColumn(
        contentPadding = contentPadding,
        verticalArrangement = horizontalArrangement,
        content = content,
    )
}
