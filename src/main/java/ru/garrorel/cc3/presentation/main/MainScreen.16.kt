package ru.garrorel.cc3.presentation.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.garrorel.cc3.presentation.base.composables.compound.items.product.ProductShortItem
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

@Composable
fun ProductsCarouselBlock(
    productsCarousel: State.ProductsCarouselViewObject,
    onClickTitle: () -> Unit,
    onClickItem: (id: Long) -> Unit,
) {
    Column {
        HeaderWithButton(
            text = productsCarousel.title,
            buttonText = UiText.EMPTY,
            // The header button is shown only when the carousel allows it
            onClick = if (productsCarousel.isButtonVisible) { { onClickTitle() } } else null,
        )
        Spacer(modifier = Modifier.height(CoralTheme.dimens.m))
        // The padding is inside the scrolling area, so the first and last cards are inset but
        // cards still scroll to the edges.
        LazyRow(
            contentPadding = PaddingValues(
                horizontal = CoralTheme.dimens.l,
            ),
            horizontalArrangement = Arrangement.spacedBy(CoralTheme.dimens.m),
        ) {
            // Product ids are the item keys, so they must be unique in the list; Compose rejects
            // duplicate keys at runtime. Stable keys also keep each item's state with its product
            // when the list changes.
            items(
                items = productsCarousel.products,
                key = { it.id },
                itemContent = { product ->
                    ProductShortItem(
                        productShortViewObject = product,
                        onClickProduct = onClickItem,
                    )
                },
            )
        }
        Spacer(modifier = Modifier.size(CoralTheme.dimens.s))
    }
}
