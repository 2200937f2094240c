/*
 * Builds a horizontally scrolling row of three CoralProductShortItem cards from one hard-coded
 * ProductShortViewObject. The available badges and the unavailable badge are built first. The
 * LazyRow then places each card in its own item, all at one shared fixed size. Only the first card
 * differs, through copy, and every click handler is empty.
 */
package ru.garrorel.cc3.presentation.base.composables.compound.items.product

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import ru.garrorel.cc3.presentation.base.composables.compound.BadgeViewObject
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

internal object ComposableSingletonsCoralProductShortItem {
    internal val productShortItemRowLambda: @Composable () -> Unit = @Composable {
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
        // The only place this list is used is the first card, where it replaces the badges.
        val unavailableBadge = listOf(
            BadgeViewObject(
                text = "Нет в наличие",
                textColor = Color(0xff75828b),
                backgroundColor = Color(0xffffffff)
            )
        )
        val product = ProductShortViewObject(
            id = 1L,
            imageUrl = "",
            name = UiText("Липосомальный Витамин Сas asdasd 1231d 123asdasd"),
            previewText = UiText("Immune Support"),
            price = UiText("230 ₽"),
            isAvailable = true,
            badges = badges
        )
        // The vertical 20 dp padding goes on the modifier. The horizontal theme padding goes into
        // contentPadding, so cards can scroll into it instead of being clipped at the row's edges.
        // Spacing between cards uses the theme's m dimension.
        LazyRow(
            modifier = Modifier.padding(vertical = 20.dp),
            contentPadding = PaddingValues(horizontal = CoralTheme.dimens.l),
            horizontalArrangement = Arrangement.spacedBy(CoralTheme.dimens.m)
        ) {
            // Every card gets the same fixed 148×298 dp size, so cards line up whatever their
            // name length or badges.
            val size = DpSize(148.dp, 298.dp)
            item {
                // The first card uses copy to show the unavailable state with a short name. The
                // next two reuse product unchanged.
                CoralProductShortItem(
                    modifier = Modifier.size(size),
                    product = product.copy(
                        name = UiText("Витамин"),
                        isAvailable = false,
                        badges = unavailableBadge
                    ),
                    onClickItem = {}
                )
            }
            // Each item call adds exactly one card to the LazyRow, so the row holds three cards.
            item {
                CoralProductShortItem(
                    modifier = Modifier.size(size),
                    product = product,
                    onClickItem = {}
                )
            }
            // Same as the card above. Its unchanged product shows the available state with both
            // sample badges.
            item {
                CoralProductShortItem(
                    modifier = Modifier.size(size),
                    product = product,
                    onClickItem = {}
                )
            }
        }
    }
}
