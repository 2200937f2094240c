package ru.garrorel.cc3.presentation.main

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.garrorel.cc3.presentation.base.composables.compound.CoralPagerIndicator
import ru.garrorel.cc3.presentation.uikit.theme.CoralTheme

// Banner carousel: a horizontal pager of banner items with a page indicator when there is more than one item.
@Composable
fun BannerCarouselBlock(
    banner: State.BannerCarouselViewObject,
    onClickItem: (buttonLink: String) -> Unit,
) {
    // The page count is a remembered lambda keyed on banner, so the pager reads the current item
    // count lazily and only gets a new lambda when the banner changes.
    val bannerPagerItemsCount = remember(banner) {
        { banner.items.size }
    }
    val bannerPagerState = rememberPagerState(pageCount = bannerPagerItemsCount)
    val isIndicatorVisible = banner.items.size > 1
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        HorizontalPager(
            state = bannerPagerState,
            modifier = Modifier.fillMaxWidth(),
        ) { page ->
            val bannerItem = banner.items[page]
            // The click lambda is cached per page and keyed on banner, page and onClickItem, so
            // the item receives the same instance across recompositions until one of those
            // changes.
            val onClick = remember(banner, page, onClickItem) {
                {
                    onClickItem(banner.items[page].buttonLink)
                }
            }
            BannerCarouselItem(
                item = bannerItem,
                isIndicatorVisible = isIndicatorVisible,
                onClick = onClick,
            )
        }
        // With zero or one item no indicator is drawn, because there is nothing to page between.
        if (isIndicatorVisible) {
            CoralPagerIndicator(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = CoralTheme.dimens.l),
                pagesAmount = banner.items.size,
                currentPage = bannerPagerState.currentPage,
                color = CoralTheme.colors.contentForegroundColorNeutralInvertPrimary,
            )
        }
    }
}
