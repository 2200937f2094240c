/*
 * Shows a titled strip of product cards that scrolls sideways, with optional arrow buttons in the
 * header row. One LazyListState is shared by the arrows and the LazyRow, so an arrow tap animates
 * the same list the user sees. The arrows appear only when there are more products than the
 * threshold. Each card has a fixed size and is keyed by product id, and a card tap passes that
 * product's id to onClickItem. A tablet preview builds four mock products so that the arrows are
 * shown.
 */
package ru.garrorel.cc3.presentation.base.composables.compound

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Devices.TABLET
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import ru.garrorel.cc3.presentation.base.composables.compound.items.product.CoralProductShortItem
import ru.garrorel.cc3.presentation.base.composables.compound.items.product.ProductShortViewObject
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.CoralIcon
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

/**
 * Arrows appear only when the product count is strictly greater than this: 4 products show them,
 * while 3 or fewer hide them.
 */
private const val CONTROLS_VISIBLE_PRODUCTS_COUNT = 3
/**
 * This fixed size is applied to every card, so all cards in the row line up. It is internal, so
 * other code in the module can read it.
 */
internal val ITEM_SIZE = DpSize(148.dp, 298.dp)

@Composable
fun CoralHorizontalProductList(
    title: UiText,
    products: List<ProductShortViewObject>,
    onClickItem: (productId: Long) -> Unit,
) {
    // This state is created above both the header and the LazyRow so the arrow handlers can read
    // firstVisibleItemIndex and scroll the same list.
    val rowState = rememberLazyListState()

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier =
                Modifier.padding(
                    horizontal = CoralTheme.dimens.l,
                    vertical = CoralTheme.dimens.s,
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                modifier = Modifier.weight(1f),
                text = title.asString(),
                color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                style = CoralTheme.typography.labelLg,
            )
            Spacer(modifier = Modifier.width(CoralTheme.dimens.s))
            if (products.size > CONTROLS_VISIBLE_PRODUCTS_COUNT) {
                // animateScrollToItem is a suspend function, so a click handler has to launch it
                // in a scope that lives with this composition.
                val coroutineScope = rememberCoroutineScope()

                // Scrolls the row to the item whose index is derived from the first visible one
                fun buttonOnClick(transform: (Int) -> Int): () -> Unit = {
                    coroutineScope.launch {
                        // The target index is clamped to the product list. Going back from index 0
                        // gives -1, which becomes 0. With 4 products, going forward from index 3
                        // gives 4, which becomes lastIndex 3.
                        rowState.animateScrollToItem(
                            transform(rowState.firstVisibleItemIndex).coerceIn(0, products.lastIndex),
                        )
                    }
                }

                CoralIcon(
                    icon = R.drawable.ic_app_arrow_back,
                    tint = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                    onClick = buttonOnClick(remember { { it - 1 } }),
                )
                CoralIcon(
                    icon = R.drawable.ic_app_arrow_forward,
                    tint = CoralTheme.colors.contentForegroundColorNeutralPrimary,
                    onClick = buttonOnClick(remember { { it + 1 } }),
                )
            }
        }
        LazyRow(
            state = rowState,
            contentPadding = PaddingValues(horizontal = CoralTheme.dimens.l),
            horizontalArrangement = Arrangement.spacedBy(CoralTheme.dimens.s),
        ) {
            // Keys keep each card's item state attached to its product when the list changes.
            // LazyRow requires keys to be unique, so every product id in the list must differ.
            items(items = products, key = { it.id }) { product ->
                CoralProductShortItem(
                    modifier = Modifier.size(ITEM_SIZE),
                    product = product,
                    onClickItem = onClickItem,
                )
            }
        }
    }
}

/**
 * Four products are one more than the threshold, so this preview shows the arrow controls.
 */
@Preview("Product cashback", device = TABLET, group = "Product item")
@Composable
private fun CoralHorizontalProductListPreview_WithControls() {
    CoralTheme {
        CoralHorizontalProductList(
            title = UiText("Акции"),
            products =
                listOf(
                    productItemComponentViewObjectMock.copy(id = 1L),
                    productItemComponentViewObjectMock.copy(id = 2L),
                    productItemComponentViewObjectMock.copy(id = 3L),
                    productItemComponentViewObjectMock.copy(id = 4L),
                ),
            onClickItem = {},
        )
    }
}

/**
 * This is the shared base for the preview items. Each item copies it with its own id so the
 * LazyRow keys do not collide.
 */
private val productItemComponentViewObjectMock = ProductShortViewObject(
    id = 0L,
    imageUrl = "",
    name = UiText("Витамин C"),
    previewText = UiText("Immune Support"),
    price = UiText("230 ₽"),
    isAvailable = true,
    badges = emptyList(),
)
