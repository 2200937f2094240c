package ru.garrorel.cc3.presentation.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import ru.garrorel.cc3.presentation.base.composables.compound.CoralAsyncImage
import ru.garrorel.cc3.presentation.base.extensions.rippleClickable
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.resources.R
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

@Composable
fun CategoriesBlock(categories: State.CategoriesViewObject, onClickShowAll: () -> Unit, onClickItem: (String) -> Unit) {
    Column {
        HeaderWithButton(UiText(R.string.main_popular_categories), UiText.EMPTY, onClick = onClickShowAll)

        Spacer(Modifier.height(CoralTheme.dimens.m))

        // The horizontal content padding insets the first and last items from the edges, and items
        // still scroll through the padded area.
        LazyRow(
            contentPadding = PaddingValues(horizontal = CoralTheme.dimens.l),
            horizontalArrangement = Arrangement.spacedBy(CoralTheme.dimens.m),
        ) {
            // Items are addressed by position with no key, and a click reports the item's title
            // rather than its index, so categories sharing a title look the same to onClickItem.
            items(categories.items.size) { index ->
                val item = categories.items[index]

                CategoryItem(
                    item,
                ) { onClickItem(item.title) }
            }
        }

        Spacer(Modifier.size(CoralTheme.dimens.s))
    }
}

@Composable
fun CategoryItem(item: State.CategoriesViewObject.CategoryItemViewObject, onClick: () -> Unit) {
    // Minimum intrinsic width lets the fixed-size image set the column's width, so a long title
    // ellipsizes on one line instead of widening the item.
    Column(
        modifier =
            Modifier
                .width(IntrinsicSize.Min)
                .rippleClickable(shape = CoralTheme.shapes.rounded2Xs, onClick = onClick),
    ) {
        CoralAsyncImage(
            modifier = Modifier.size(CoralTheme.dimens.main.categoriesImageSize),
            url = item.imageUrl,
        )

        Spacer(Modifier.height(CoralTheme.dimens.m))

        Text(
            text = item.title,
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = CoralTheme.typography.labelMd,
        )

        Spacer(Modifier.size(CoralTheme.dimens.s))
    }
}
