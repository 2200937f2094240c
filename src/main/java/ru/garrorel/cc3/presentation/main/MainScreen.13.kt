package ru.garrorel.cc3.presentation.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import ru.garrorel.cc3.presentation.base.composables.compound.CoralAsyncImage
import ru.garrorel.cc3.presentation.base.extensions.rippleClickable
import ru.garrorel.cc3.presentation.base.utils.UiText
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

@Composable
fun NewsBlock(
    news: State.NewsViewObject,
    onClickShowAll: (feedId: Long) -> Unit,
    onClickItem: (feedId: Long, newsItemId: Long) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Show-all passes this block's id as the feedId.
        HeaderWithButton(
            text = news.title,
            buttonText = UiText.EMPTY,
            onClick = {
                onClickShowAll(news.id)
            }
        )
        Spacer(modifier = Modifier.height(CoralTheme.dimens.m))
        // Content padding insets the first and last items while still letting items scroll to the
        // screen edge.
        LazyRow(
            contentPadding = PaddingValues(horizontal = CoralTheme.dimens.l),
            horizontalArrangement = Arrangement.spacedBy(CoralTheme.dimens.m)
        ) {
            // Keys must be unique within news.items: a repeated item.id makes LazyRow throw, and
            // stable keys keep item state attached when the list changes.
            items(
                items = news.items,
                key = { item ->
                    item.id
                },
                itemContent = { item ->
                    NewsItem(
                        item = item,
                        onClick = {
                            onClickItem(news.id, item.id)
                        }
                    )
                }
            )
        }
        Spacer(modifier = Modifier.size(CoralTheme.dimens.s))
    }
}

@Composable
fun NewsItem(
    item: State.NewsViewObject.NewsItemViewObject,
    onClick: () -> Unit,
) {
    // IntrinsicSize.Min sizes the card to its children's minimum intrinsic width, so the image
    // width sets it unless a single word is wider, and long titles are ellipsized instead of
    // widening the card.
    Column(
        modifier = Modifier
            .width(IntrinsicSize.Min)
            .rippleClickable(
                shape = CoralTheme.shapes.rounded2Xs,
                onClick = onClick
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Width follows from height times aspect ratio, for example 120dp × 1.5 = 180dp.
        CoralAsyncImage(
            modifier = Modifier
                .height(CoralTheme.dimens.main.newsImageHeight)
                .aspectRatio(CoralTheme.dimens.main.newsImageAspectRatio),
            url = item.imageUrl
        )
        Spacer(modifier = Modifier.height(CoralTheme.dimens.m))
        Text(
            text = item.title,
            color = CoralTheme.colors.contentForegroundColorNeutralPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = CoralTheme.typography.labelLg
        )
        Spacer(modifier = Modifier.height(CoralTheme.dimens.xs))
        Text(
            text = item.subtitle,
            color = CoralTheme.colors.contentForegroundColorNeutralSecondary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = CoralTheme.typography.bodySm
        )
    }
}
