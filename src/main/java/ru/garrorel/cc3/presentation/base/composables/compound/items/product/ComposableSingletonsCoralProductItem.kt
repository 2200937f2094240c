/*
 * Holds two stored composable lambdas built from hard-coded sample data. loadingIconLambda draws
 * the content of the cart button for a given flag: a spinner while adding to the cart, otherwise
 * the cart icon, both tinted with the same theme color. productItemRowLambda builds one
 * ProductViewObject with sample badges and prices, then lays out two CoralProductItem cards side
 * by side, the second a copy in the unavailable state. Every callback passed to the cards does
 * nothing, so the row shows layout and states but reacts to no clicks.
 */
package ru.garrorel.cc3.presentation.base.composables.compound.items.product

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.garrorel.cc3.domain.base.entities.catalog.CartButtonState
import ru.garrorel.cc3.presentation.base.composables.compound.BadgeViewObject
import ru.garrorel.cc3.presentation.base.composables.simple.buttons.FavoriteState
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

internal object ComposableSingletonsCoralProductItem {
    /**
     * The Boolean picks which of the two is drawn. Both fill all the space they get, so the
     * caller's container decides the actual size of the spinner or icon.
     */
    internal val loadingIconLambda: @Composable (Boolean) -> Unit = @Composable { isAddingToCart ->
        if (isAddingToCart) {
            // StrokeCap.Butt gives the arc square ends, and the stroke width comes from the
            // theme's xxs dimension, not a fixed dp value.
            CircularProgressIndicator(
                modifier = Modifier.fillMaxSize(),
                color = CoralTheme.colors.actionBackgroundColorNeutralInvertNormal,
                strokeWidth = CoralTheme.dimens.xxs,
                strokeCap = StrokeCap.Butt
            )

        } else {
            Icon(
                painter = painterResource(id = R.drawable.ic_app_cart),
                modifier = Modifier.fillMaxSize(),
                tint = CoralTheme.colors.actionBackgroundColorNeutralInvertNormal,
                contentDescription = null
            )
        }
    }
    internal val productItemRowLambda: @Composable () -> Unit = @Composable {
        // These two badges go on the available card. Both share the same text and background
        // colors, so they differ only in text.
        val badges = listOf(
            BadgeViewObject(
                text = "-100%",
                textColor = Color(0xff75828b),
                backgroundColor = Color(0xffffffff)
            ),
            BadgeViewObject(
                text = "до 20.34.46",
                textColor = Color(0xff75828b),
                backgroundColor = Color(0xffffffff)
            )
        )
        // The only place this list is used is item2 below, where it replaces the badges list.
        val unavailableBadge = listOf(
            BadgeViewObject(
                text = "Нет в наличие",
                textColor = Color(0xff75828b),
                backgroundColor = Color(0xffffffff)
            )
        )
        // retailPrice is the only field built from a string resource, with "2000" and "₽" as its
        // two format arguments. The other prices are literal text. The cart button starts as a
        // counter with quantity 1.
        val product = ProductViewObject(
            id = 1L,
            image = "",
            name = UiText("Липосомальный Витамин Сas asdasd 1231d 123asdasd"),
            previewText = UiText("Immune Support"),
            clubPrice = UiText("230 ₽"),
            originalPrice = UiText("340 ₽"),
            retailPrice = UiText(
                R.string.catalog_product_list_without_auth,
                "2000",
                "₽"
            ),
            bonusPoints = UiText("2.5"),
            favoriteState = FavoriteState(
                isChecked = false
            ),
            isAvailable = true,
            badges = badges,
            cartButtonState = CartButtonState.Counter(
                quantity = 1
            )
        )
        // height(IntrinsicSize.Min) makes the row as tall as the largest minimum intrinsic height
        // of its cards instead of leaving the height open. The 20 dp padding surrounds both cards,
        // and the 12 dp gap sits between them.
        Row(
            modifier = Modifier
                .height(IntrinsicSize.Min)
                .padding(20.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top
        ) {
            // With weight(1f) on both cards, the width left after padding and the gap is split
            // equally between them.
            CoralProductItem(
                modifier = Modifier.weight(1f),
                product = product,
                onClickItem = { /* no-op */ },
                onClickFavorite = { /* no-op */ },
                onClickDecrease = { /* no-op */ },
                onClickIncrease = {}
            )
            // item2 copies every field of product except the ones that show the unavailable state:
            // empty original and retail price, isAvailable false, and only the unavailable
            // badge.
            val item2 = product.copy(
                originalPrice = UiText(""),
                retailPrice = UiText.EMPTY,
                isAvailable = false,
                badges = unavailableBadge
            )
            // Takes the same weight and empty callbacks as the first card, so in this row only the
            // product data differs.
            CoralProductItem(
                modifier = Modifier.weight(1f),
                product = item2,
                onClickItem = { /* no-op */ },
                onClickFavorite = { /* no-op */ },
                onClickDecrease = { /* no-op */ },
                onClickIncrease = {}
            )
        }
    }
}
