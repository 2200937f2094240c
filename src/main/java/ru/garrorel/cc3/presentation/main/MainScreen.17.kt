package ru.garrorel.cc3.presentation.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.garrorel.cc3.presentation.base.composables.compound.items.product.CoralProductItem
import ru.garrorel.cc3.presentation.base.composables.compound.items.product.ProductViewObject
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

@Composable
fun ProductsFixedBlock(
    productsFixed: State.ProductsFixedViewObject,
    onClickTitle: () -> Unit,
    onClickItem: (Id) -> Unit,
    onClickFavorite: (Id) -> Unit,
    onClickDecrease: (Id) -> Unit,
    onClickIncrease: (Id) -> Unit,
) {
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
        modifier = Modifier
    ) {
        HeaderWithButton(
            text = productsFixed.title,
            buttonText = UiText.EMPTY,
            onClick = if (productsFixed.isButtonVisible) onClickTitle else null
        )
        Spacer(modifier = Modifier.height(CoralTheme.dimens.m))
        // Destructuring takes exactly two products, so the block always shows two cards side by
        // side, first on the left and second on the right.
        val (first, second) = productsFixed.products
        Row(
            horizontalArrangement = Arrangement.spacedBy(CoralTheme.dimens.m),
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = CoralTheme.dimens.l)
                .height(IntrinsicSize.Min)
        ) {
            ProductItem(onClickItem, onClickDecrease, onClickIncrease, first)
            ProductItem(onClickItem, onClickDecrease, onClickIncrease, second)
        }
        Spacer(modifier = Modifier.size(CoralTheme.dimens.s))
    }
}

@Composable
private fun RowScope.ProductItem(
    onClickItem: (Id) -> (Unit),
    onClickDecrease: (Id) -> Unit,
    onClickIncrease: (Id) -> Unit,
    product: ProductViewObject,
) {
    CoralProductItem(
        modifier = Modifier.weight(1f),
        product = product,
        onClick = onClickItem,
        onClickFavorite = null,
        onClickDecrease = onClickDecrease,
        onClickIncrease = onClickIncrease
    )
}
